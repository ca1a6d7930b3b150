/*
 * Menu entry that Gson reads from JSON and LitePal can store as a row through the DataSupport
 * base. Five fields map to server keys; addonsMIndex carries no annotation, so unlike the others
 * it is not named after a server key and is filled by the caller.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AddonsInnerMenusDT extends DataSupport {

    @SerializedName("ColorCode")
    @Expose
    private String colorCode;

    @SerializedName("ImageURL")
    @Expose
    private String imageUrl;

    @SerializedName("MIIndex")
    @Expose
    private int miIndex;

    @SerializedName("MenuName")
    @Expose
    private String menuName;

    @SerializedName("NextModuleIndex")
    @Expose
    private int nextModuleIndex;

    /**
     * The zero initializer is overwritten by every constructor call; an object Gson builds without
     * a no-argument constructor may skip initializers, leaving the int default, which is also
     * zero.
     */
    private int addonsMIndex = 0;

    /**
     * Arguments follow the field order with addonsMIndex last; nothing is checked, so null strings
     * are stored as given.
     */
    public AddonsInnerMenusDT(String colorCode, String imageUrl, int miIndex, String menuName, int nextModuleIndex, int addonsMIndex) {
        this.colorCode = colorCode;
        this.imageUrl = imageUrl;
        this.miIndex = miIndex;
        this.menuName = menuName;
        this.nextModuleIndex = nextModuleIndex;
        this.addonsMIndex = addonsMIndex;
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

    public int getMiIndex() {
        return miIndex;
    }

    public void setMiIndex(int miIndex) {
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

    public int getAddonsMIndex() {
        return addonsMIndex;
    }

    public void setAddonsMIndex(int addonsMIndex) {
        this.addonsMIndex = addonsMIndex;
    }
}
