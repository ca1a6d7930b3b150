/*
 * One dashboard menu tile: name, image URL, colour code, menu index and a web-view flag read from
 * JSON via Gson, plus a module index set only locally, all stored by LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class DashboardDT extends DataSupport {

    /*Attributes*/
    @Expose
    @SerializedName("ColorCode")
    private String ColorCode = "";
    @Expose
    @SerializedName("MenuName")
    private String MenuName = "";
    @Expose
    @SerializedName("ImageURL")
    private String ImageURL = "";
    @Expose
    @SerializedName("MenuIndex")
    private int MenuIndex = 0;
    /**
     * A String, not a boolean, so callers compare its text; nothing here parses it.
     */
    @Expose
    @SerializedName("IsOpenInWebView")
    private String IsOpenInWebView = "";

    /**
     * Has no Gson annotations; it is filled by the constructor or setter and is 0 until then.
     */
    private int module_index = 0;

    /*Methods*/
    public DashboardDT(String MenuName, String ImageURL, int module_index, int menu_index, String colorCode, String isOpenInWebView) {
        // The argument order is name, image URL, module index, menu index, colour code, web-view
        // flag. The two ints sit side by side, so swapping module and menu index compiles and
        // mislabels the tile.
        setMenuName(MenuName);
        setImageURL(ImageURL);
        setModule_index(module_index);
        setMenuIndex(menu_index);
        setColorCode(colorCode);
        setIsOpenInWebView(isOpenInWebView);
    }

    public String getIsOpenInWebView() {
        return IsOpenInWebView;
    }

    public void setIsOpenInWebView(String isOpenInWebView) {
        IsOpenInWebView = isOpenInWebView;
    }


    public String getColorCode() {
        return this.ColorCode;
    }

    public void setColorCode(String colorCode) {
        this.ColorCode = colorCode;
    }

    public String getMenuName() {
        return this.MenuName;
    }

    public void setMenuName(String menuName) {
        this.MenuName = menuName;
    }

    public String getImageURL() {
        return this.ImageURL;
    }

    public void setImageURL(String imageURL) {
        this.ImageURL = imageURL;
    }

    public int getModule_index() {
        return this.module_index;
    }

    public void setModule_index(int module_index) {
        this.module_index = module_index;
    }

    public int getMenuIndex() {
        return this.MenuIndex;
    }

    public void setMenuIndex(int menuIndex) {
        this.MenuIndex = menuIndex;
    }
}
