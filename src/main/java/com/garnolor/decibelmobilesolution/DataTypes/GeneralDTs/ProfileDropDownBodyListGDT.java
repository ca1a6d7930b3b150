/*
 * Wraps a "BodyList" JSON array, reading each element into a ProfileDropDownBodyGDT, and extends
 * HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileDropDownBodyListGDT extends HeaderGDT {
    /**
     * Begins empty, so a missing "BodyList" key gives zero entries.
     */
    @SerializedName("BodyList")
    @Expose
    private ArrayList<ProfileDropDownBodyGDT> profileDropDownBodyGDTs = new ArrayList<>();

    public ArrayList<ProfileDropDownBodyGDT> getProfileDropDownBodyGDTs() {
        return profileDropDownBodyGDTs;
    }
}
