/*
 * Describes one entry of a "BodyList" array: a "Call" string and an "info" array of
 * ProfileDropDownDT, plus the fields inherited from HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDropDownDT;

import java.util.ArrayList;

public class ProfileDropDownBodyGDT extends HeaderGDT {

    /**
     * Defaults to an empty string, so getCall does not return null when "Call" is absent.
     */
    @SerializedName("Call")
    @Expose
    private String Call = "";
    /**
     * Starts empty, so a missing "info" gives zero options.
     */
    @SerializedName("info")
    @Expose
    private ArrayList<ProfileDropDownDT> profileDropDownDTs = new ArrayList<>();

    public ArrayList<ProfileDropDownDT> getProfileDropDownDTs() {
        return profileDropDownDTs;
    }

    public String getCall() {
        return Call;
    }
}
