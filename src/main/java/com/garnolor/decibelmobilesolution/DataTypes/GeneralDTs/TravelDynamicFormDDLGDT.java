/*
 * Maps a response's "body" array onto a list of TravelDynamicFormDDLDT, extending HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelDynamicFormDDLDT;

import java.util.ArrayList;

public class TravelDynamicFormDDLGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TravelDynamicFormDDLDT> travelDynamicFormDDLDTS=null;

    public ArrayList<TravelDynamicFormDDLDT> getTravelDynamicFormDDLDTS() {
        return travelDynamicFormDDLDTS;
    }

    public void setTravelDynamicFormDDLDTS(ArrayList<TravelDynamicFormDDLDT> travelDynamicFormDDLDTS) {
        this.travelDynamicFormDDLDTS = travelDynamicFormDDLDTS;
    }
}
