/*
 * Wraps VisitTrackingLogDT records under the JSON key "body" and extends HeaderGDT, so Gson can
 * convert tracking-log responses.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitTrackingLogDT;

import java.util.ArrayList;

public class VisitTrackingLogGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<VisitTrackingLogDT> visitTrackingLogDTs = new ArrayList<>();

    public ArrayList<VisitTrackingLogDT> getVisitTrackingLogDTs() {
        return visitTrackingLogDTs;
    }

    public void setVisitTrackingLogDTs(ArrayList<VisitTrackingLogDT> visitTrackingLogDTs) {
        // Stores the given reference, so the caller and this object share one list.
        this.visitTrackingLogDTs = visitTrackingLogDTs;
    }

}
