/*
 * Maps one main-module menu entry from JSON, and as a DataSupport subclass it can be stored
 * through LitePal. It has the same shape as the add-on menu entry, but its settings are
 * MainModulesMenuSetting and it has no chat-icon flag. It also does no null handling: the web-view
 * flag and both lists stay null until something assigns them.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class NewHomeMainModulesDetailsDT extends DataSupport {

    @SerializedName("IsOpenInWebView")
    @Expose
    private String IsOpenInWebView;

    @SerializedName("ColorCode")
    @Expose
    private String colorCode;

    @SerializedName("ImageURL")
    @Expose
    private String imageUrl;

    /**
     * This list has no initializer, so getInnerMenuDTS returns null, not an empty list, when
     * nothing filled it. Callers must check before iterating.
     */
    @SerializedName("Innermenus")

    @Expose
    private ArrayList<InnerMenuDT> innerMenuDTS;

    /**
     * Because this is an int field, a missing "MIIndex" key leaves 0 rather than null.
     */
    @SerializedName("MIIndex")
    @Expose
    private int miIndex;

    @SerializedName("MenuName")
    @Expose
    private String menuName;

    @SerializedName("MenuSetting")
    @Expose
    private ArrayList<MainModulesMenuSetting> mainModulesMenuSetting;

    /**
     * This is also an int, so it reads 0 when the key is absent.
     */
    @SerializedName("NextModuleIndex")
    @Expose
    private int nextModuleIndex;

    /**
     * The constructor neither takes nor sets either list. The web-view flag is stored as given,
     * null included.
     */
    public NewHomeMainModulesDetailsDT(String colorCode, String imageUrl, int miIndex, String menuName, int nextModuleIndex, String isOpenInWebView) {
        this.colorCode = colorCode;
        this.imageUrl = imageUrl;
        this.miIndex = miIndex;
        this.menuName = menuName;
        this.nextModuleIndex = nextModuleIndex;
        this.IsOpenInWebView = isOpenInWebView;
    }

    public String getIsOpenInWebView() {
        return IsOpenInWebView;
    }

    public void setIsOpenInWebView(String isOpenInWebView) {
        IsOpenInWebView = isOpenInWebView;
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

    public ArrayList<InnerMenuDT> getInnerMenuDTS() {
        return innerMenuDTS;
    }

    public void setInnerMenuDTS(ArrayList<InnerMenuDT> innerMenuDTS) {
        this.innerMenuDTS = innerMenuDTS;
    }

    public ArrayList<MainModulesMenuSetting> getMainModulesMenuSetting() {
        return mainModulesMenuSetting;
    }

    public void setMainModulesMenuSetting(ArrayList<MainModulesMenuSetting> mainModulesMenuSetting) {
        this.mainModulesMenuSetting = mainModulesMenuSetting;
    }

    /**
     * getMenuIndex and setMenuIndex read and write miIndex, which holds the "MIIndex" JSON value.
     * This class has no getMiIndex.
     */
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
}
