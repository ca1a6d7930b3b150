/*
 * Describes one entry of a side menu, persisted as a LitePal row and filled from JSON keys for the
 * image URL, menu index, menu name and web-view flag. Each entry also carries the index of the
 * menu class it belongs to, and SideMenuDT.getClassMenuList uses that index to look entries up.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class SideMenuClassDT extends DataSupport {

    @SerializedName("ImageURL")
    @Expose
    private String ImageURL = "";
    @SerializedName("MenuIndex")
    @Expose
    private String MenuIndex = "";
    @SerializedName("MenuName")
    @Expose
    private String MenuName = "";
    /**
     * Held as a string rather than a boolean, so its value is whatever text the JSON supplied.
     */
    @SerializedName("IsOpenInWebView")
    @Expose
    private String IsOpenInWebView = "";

    /**
     * Has no Gson annotations and no getter. It is set through the constructor or setClassIndex
     * and is the column SideMenuDT queries on.
     */
    private String ClassIndex = "";

    /**
     * Parameter order differs from field order: classIndex comes fourth and isOpenInWebView comes
     * last.
     */
    public SideMenuClassDT(String imageURL, String menuIndex,
                           String menuName,String classIndex,
                           String isOpenInWebView) {
        this.setImageURL(imageURL);
        this.setMenuIndex(menuIndex);
        this.setMenuName(menuName);
        this.setClassIndex(classIndex);
        this.setIsOpenInWebView(isOpenInWebView);
    }

    public String getIsOpenInWebView() {
        return IsOpenInWebView;
    }

    public void setIsOpenInWebView(String isOpenInWebView) {
        this.IsOpenInWebView = isOpenInWebView;
    }

    public String getImageURL() {
        return ImageURL;
    }


    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }


    public String getMenuIndex() {
        return MenuIndex;
    }


    public void setMenuIndex(String MenuIndex) {
        this.MenuIndex = MenuIndex;
    }


    public String getMenuName() {
        return MenuName;
    }


    public void setMenuName(String MenuName) {
        this.MenuName = MenuName;
    }

    public void setClassIndex(String ClassIndex) {
        this.ClassIndex = ClassIndex;
    }
}
