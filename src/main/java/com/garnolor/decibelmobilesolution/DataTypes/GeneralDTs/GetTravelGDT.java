/*
 * Carries the "header" list and a "body" list of travel records; unlike its siblings here it also
 * lets callers replace the list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetTravelDT;

import java.util.ArrayList;

public class GetTravelGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<GetTravelDT> getTravelDTS = new ArrayList<GetTravelDT>();

    public ArrayList<GetTravelDT> getGetTravelDTS() {
        return getTravelDTS;
    }

    /**
     * Stores the given list as is, discarding the current one; a null argument leaves the field
     * null.
     */
    public void setGetTravelDTS(ArrayList<GetTravelDT> getTravelDTS) {
        this.getTravelDTS = getTravelDTS;
    }
}
