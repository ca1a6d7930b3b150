/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of ProfileDataChangesDT
 * entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDataChangesDT;

import java.util.ArrayList;

public class ProfileDataChangesGDT extends HeaderGDT{
    /**
     * Begins empty, so callers can iterate it safely when "body" is missing from the reply.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<ProfileDataChangesDT> profileDataChangesDTS=new ArrayList<>();

    public ArrayList<ProfileDataChangesDT> getProfileDataChangesDTS() {
        return profileDataChangesDTS;
    }
}
