/*
 * Reads the JSON "body" array into EducationInfoDT entries alongside the HeaderGDT fields. The
 * list starts empty, so an absent key gives an empty list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.EducationInfoDT;

import java.util.ArrayList;

public class EducationInfoGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<EducationInfoDT> educationInfoDTs =new ArrayList<>();

    public ArrayList<EducationInfoDT> getEducationInfoDTs()
    {
        return educationInfoDTs;
    }
}
