/*
 * Holds TravelGetRoutesDT entries under the JSON key "body" on top of the HeaderGDT fields; Gson
 * fills or writes the list by reflection.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelGetRoutesDT;

import java.util.ArrayList;

public class TravelGetRoutesGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<TravelGetRoutesDT> getRoutesDTS = new ArrayList<>();

    public ArrayList<TravelGetRoutesDT> getGetRoutesDTS() {
        return getRoutesDTS;
    }

    public void setGetRoutesDTS(ArrayList<TravelGetRoutesDT> getRoutesDTS) {
        // Stores the caller's list itself, so later changes to that list show up here.
        this.getRoutesDTS = getRoutesDTS;
    }
}
