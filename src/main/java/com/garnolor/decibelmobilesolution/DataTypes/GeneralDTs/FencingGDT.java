/*
 * Pairs the inherited "header" list with a "body" list of fencing records for Gson parsing.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;

import java.util.ArrayList;

public class FencingGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<FencingDT> fencingDTS = new ArrayList<FencingDT>();

    /**
     * Gives back the live list that Gson filled.
     */
    public ArrayList<FencingDT> getFencingDTS() {
        return fencingDTS;
    }
}
