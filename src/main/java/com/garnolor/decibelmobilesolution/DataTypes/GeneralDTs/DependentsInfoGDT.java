/*
 * Reads the JSON "body" array into DependentsInfoDT entries alongside the HeaderGDT fields. The
 * list starts empty, so an absent key gives an empty list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.DependentsInfoDT;

import java.util.ArrayList;

public class DependentsInfoGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<DependentsInfoDT> dependentsInfoDTs=new ArrayList<>();

    public ArrayList<DependentsInfoDT> getDependentsInfoDTs()
    {
        return dependentsInfoDTs;
    }
}
