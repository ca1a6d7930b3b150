/*
 * Reads the JSON "body" array of a HeaderGDT-based response into a list of TravelDetailDT. It is
 * initialised empty and handed out directly, without copying.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelDetailDT;

import java.util.ArrayList;

public class TravelDetailGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TravelDetailDT> travelDetailDTS=new ArrayList<>();

    public ArrayList<TravelDetailDT> getTravelDetailDTS() {
        return travelDetailDTS;
    }
}
