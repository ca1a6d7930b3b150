/*
 * Reads the JSON "body" array of a HeaderGDT-based response into a list of TrackingDataDT. It
 * starts empty, and the getter hands back the stored list itself.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TrackingDataDT;

import java.util.ArrayList;

public class TrackingDataGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TrackingDataDT> trackingDataDTS=new ArrayList<>();

    public ArrayList<TrackingDataDT> getTrackingDataDTS() {
        return trackingDataDTS;
    }
}
