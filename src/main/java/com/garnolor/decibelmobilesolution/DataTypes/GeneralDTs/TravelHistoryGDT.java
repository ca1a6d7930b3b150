/*
 * Gson-mapped holder for TravelHistoryDT rows read from the "body" key, with header fields
 * inherited from HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelHistoryDT;

import java.util.ArrayList;

public class TravelHistoryGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TravelHistoryDT> travelHistoryDTS = new ArrayList<>();

    /**
     * There is no setter, so the list changes only through deserialization or by editing the live
     * list this returns.
     */
    public ArrayList<TravelHistoryDT> getTravelHistoryDTS() {
        return travelHistoryDTS;
    }
}
