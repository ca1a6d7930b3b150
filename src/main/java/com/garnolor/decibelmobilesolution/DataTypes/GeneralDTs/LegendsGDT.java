/*
 * Pairs the "header" list with a "body" list of legend records for Gson parsing.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LegendsDT;

import java.util.ArrayList;

public class LegendsGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<LegendsDT> legendsDTS = new ArrayList<LegendsDT>();

    /**
     * Returns the list itself; edits through it change this object.
     */
    public ArrayList<LegendsDT> getLegendsDTS() {
        return legendsDTS;
    }
}
