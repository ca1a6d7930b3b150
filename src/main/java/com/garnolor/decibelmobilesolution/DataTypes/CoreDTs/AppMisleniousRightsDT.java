/*
 * Pairs a menu item index with its menu name, read by Gson from the MIIndex and MenuName keys and
 * storable through LitePal; both stay text.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AppMisleniousRightsDT extends DataSupport {
    @SerializedName("MIIndex")
    @Expose
    private String MIIndex;
    @SerializedName("MenuName")
    @Expose
    private String MenuName;

    /**
     * Stores both arguments as given, null included, with no trimming or checks.
     */
    public AppMisleniousRightsDT(String MIIndex, String menuName) {
        this.MIIndex = MIIndex;
        MenuName = menuName;
    }

    public String getMIIndex() {
        return MIIndex;
    }

    public void setMIIndex(String MIIndex) {
        this.MIIndex = MIIndex;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }
}
