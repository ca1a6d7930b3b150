/*
 * Gson reads a JSON "Date" array into VisitDateDT elements here; the list has no default, so it
 * stays null when the key is absent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VisitTrackingLogDT {

    @Expose
    @SerializedName("Date")
    private ArrayList<VisitDateDT> visitDateDT;

    public ArrayList<VisitDateDT> getVisitDateDT() {
        return visitDateDT;
    }

    public void setVisitDateDT(ArrayList<VisitDateDT> visitDateDT) {
        this.visitDateDT = visitDateDT;
    }
}
