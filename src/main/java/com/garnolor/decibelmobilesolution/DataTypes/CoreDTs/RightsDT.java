package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * Holds one screen index as text. Gson bypasses the constructor, so an absent key leaves it null.
 */
public class RightsDT extends DataSupport {

    @Expose @SerializedName("ScreenIndex")
    private String ScreenIndex = "";

    public RightsDT(String screenIndex) {

        setScreenIndex(screenIndex);
     }

    public String getScreenIndex() {
        return ScreenIndex;
    }

    public void setScreenIndex(String screenIndex) {
        ScreenIndex = screenIndex;
    }
}
