/*
 * Holds a server response whose JSON "body" array is read into a list of RealTimeTrackingDT, next
 * to the members inherited from HeaderGDT. The getter hands out the stored list itself, and the
 * setter replaces it outright.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RealTimeTrackingDT;

import java.util.ArrayList;

public class RealTimeTrackingGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<RealTimeTrackingDT> realTimeTrackingDTs=new ArrayList<>();

    public ArrayList<RealTimeTrackingDT> getRealTimeTrackingDTs() {
        return realTimeTrackingDTs;
    }

    public void setRealTimeTrackingDTs(ArrayList<RealTimeTrackingDT> realTimeTrackingDTs) {
        this.realTimeTrackingDTs = realTimeTrackingDTs;
    }
}
