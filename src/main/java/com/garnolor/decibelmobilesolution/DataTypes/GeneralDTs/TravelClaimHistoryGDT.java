/*
 * Deserializes a response's JSON "body" array into a list of TravelClaimHistoryDT, extending
 * HeaderGDT. The list begins empty, so a reply without a body key leaves it empty, and the getter
 * exposes that same instance to callers.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelClaimHistoryDT;

import java.util.ArrayList;

public class TravelClaimHistoryGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<TravelClaimHistoryDT> travelClaimHistoryDTS=new ArrayList<>();

    public ArrayList<TravelClaimHistoryDT> getTravelClaimHistoryDTS() {
        return travelClaimHistoryDTS;
    }
}
