/*
 * Holds a response whose "body" array is read into a List of TravelFormDT, extending HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormDT;

import java.util.List;

public class TravelFormGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private List<TravelFormDT> travelFormDTS = null;

    public List<TravelFormDT> getTravelFormDTS() {
        return travelFormDTS;
    }

    public void setTravelFormDTS(List<TravelFormDT> travelFormDTS) {
        this.travelFormDTS = travelFormDTS;
    }
}
