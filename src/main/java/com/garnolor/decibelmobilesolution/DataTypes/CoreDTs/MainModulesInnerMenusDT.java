/*
 * Describes one inner menu entry: its color code, image URL, menu index, name and the index of the
 * module it leads to. Gson reads these from JSON and LitePal stores them. It also carries a
 * locally assigned mainModulesDetailMIIndex.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class MainModulesInnerMenusDT extends DataSupport {
    private int mainModulesDetailMIIndex=0;

    @Expose
    @SerializedName("ColorCode")
    private String colorCode;

    @Expose
    @SerializedName("ImageURL")
    private String imageUrl;

    /**
     * Read from the JSON key "MIIndex", but reached through getMenuIndex and setMenuIndex and
     * passed to the constructor as menuIndex.
     */
    @Expose
    @SerializedName("MIIndex")
    private int miIndex;

    @Expose
    @SerializedName("MenuName")
    private String menuName;

    @Expose
    @SerializedName("NextModuleIndex")
    private int nextModuleIndex;

    /**
     * The last argument sets mainModulesDetailMIIndex, the one value not taken from JSON.
     */
    public MainModulesInnerMenusDT(String colorCode, String imageUrl, int menuIndex, String menuName, int nextModuleIndex, int mainModulesDetailMIIndex) {
        this.colorCode = colorCode;
        this.imageUrl = imageUrl;
        this.miIndex = menuIndex;
        this.menuName = menuName;
        this.nextModuleIndex = nextModuleIndex;
        this.mainModulesDetailMIIndex = mainModulesDetailMIIndex;
    }

    public int getMainModulesDetailMIIndex() {
        return mainModulesDetailMIIndex;
    }

    public void setMainModulesDetailMIIndex(int mainModulesDetailMIIndex) {
        this.mainModulesDetailMIIndex = mainModulesDetailMIIndex;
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

    public void setMenuIndex(int menuIndex) {
        this.miIndex = menuIndex;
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
