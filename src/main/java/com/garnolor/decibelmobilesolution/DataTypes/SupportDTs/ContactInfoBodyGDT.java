/*
 * Gson wrapper that unpacks an "info" JSON array into a list of profile contact entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileContactInfoDT;

import java.util.ArrayList;

public class ContactInfoBodyGDT {

    /**
     * The list starts empty, so a missing "info" key yields an empty list rather than null.
     */
    @SerializedName("info")
    @Expose
    private ArrayList<ProfileContactInfoDT> profileContactInfoDTs = new ArrayList<>();

    public ArrayList<ProfileContactInfoDT> getProfileContactInfoDTs() {
        return profileContactInfoDTs;
    }


}
