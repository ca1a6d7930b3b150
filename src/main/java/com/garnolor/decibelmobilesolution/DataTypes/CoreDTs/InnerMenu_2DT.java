/*
 * Models a second-tier menu entry, the element type of InnerMenuDT's Innermenus array. It maps the
 * same JSON keys as InnerMenuDT except that nested array, so it carries no further level. It is
 * also a LitePal record, with parentMenuIndex left out of the JSON and set only in code.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class InnerMenu_2DT extends DataSupport {


    @Expose
    @SerializedName("ColorCode")
    private String colorCode;
    @Expose
    @SerializedName("ImageURL")
    private String imageUrl;
    @Expose
    @SerializedName("MIIndex")
    private int miIndex;
    @Expose
    @SerializedName("MenuName")
    private String menuName;
    @Expose
    @SerializedName("NextModuleIndex")
    private int nextModuleIndex;
    private int parentMenuIndex = 0;

    /**
     * Kept as the string from the IsOpenInWebView key, not a boolean; no parsing is done here.
     */
    @Expose
    @SerializedName("IsOpenInWebView")
    private String isOpenInWebView;

    public InnerMenu_2DT(String colorCode, String imageUrl, int miIndex, String menuName, int nextModuleIndex, int parentMenuIndex, String IsOpenInWebView) {
        this.colorCode = colorCode;
        this.imageUrl = imageUrl;
        this.miIndex = miIndex;
        this.menuName = menuName;
        this.nextModuleIndex = nextModuleIndex;
        this.parentMenuIndex = parentMenuIndex;
        this.setIsOpenInWebView(IsOpenInWebView);
    }

    public String getIsOpenInWebView() {
        return isOpenInWebView;
    }

    public void setIsOpenInWebView(String isOpenInWebView) {
        this.isOpenInWebView = isOpenInWebView;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getMenuIndex() {
        return miIndex;
    }

    public void setMenuIndex(int miIndex) {
        this.miIndex = miIndex;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getNextModuleIndex() {
        return nextModuleIndex;
    }

    public void setNextModuleIndex(int nextModuleIndex) {
        this.nextModuleIndex = nextModuleIndex;
    }

    public int getParentMenuIndex() {
        return parentMenuIndex;
    }

    public void setParentMenuIndex(int parentMenuIndex) {
        this.parentMenuIndex = parentMenuIndex;
    }


}
