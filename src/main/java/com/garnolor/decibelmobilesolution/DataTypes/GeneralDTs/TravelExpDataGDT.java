/*
 * Binds the JSON "body" array of a response to a list of TravelExpDataDT on top of HeaderGDT. The
 * list starts empty, so zero entries come back rather than null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpDataDT;

import java.util.ArrayList;

public class TravelExpDataGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TravelExpDataDT> travelExpDataDTS=new ArrayList<>();

    public ArrayList<TravelExpDataDT> getTravelExpDataDTS() {
        return travelExpDataDTS;
    }
}
