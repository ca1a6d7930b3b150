/*
 * Maps a response's "body" array onto a list of TrackingInOutDetailDT, extending HeaderGDT.
 * Because the list is created empty, callers see zero entries rather than null when no body is
 * sent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TrackingInOutDetailDT;

import java.util.ArrayList;

public class TrackingInOutDetailGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TrackingInOutDetailDT> trackingInOutDTS=new ArrayList<>();

    public ArrayList<TrackingInOutDetailDT> getTrackingInOutDTS() {
        return trackingInOutDTS;
    }
}
