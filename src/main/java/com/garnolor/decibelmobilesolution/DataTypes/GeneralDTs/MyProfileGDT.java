/*
 * Holds a HeaderGDT response whose JSON "body" object is read into a single MyProfileDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyProfileDT;

public class MyProfileGDT extends HeaderGDT {
    /**
     * Starts with a fresh MyProfileDT, so the getter has an object even if "body" is absent.
     */
    @Expose
    @SerializedName("body")
    private MyProfileDT profileDT = new MyProfileDT();

    public MyProfileDT getProfileDT() {
        return profileDT;
    }
}
