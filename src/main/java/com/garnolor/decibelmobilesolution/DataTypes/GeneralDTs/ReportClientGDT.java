/*
 * Wraps a response whose JSON "body" array becomes a list of ReportClientDT. Because the list
 * starts empty, a reply with no body key leaves an empty list rather than null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportClientDT;

import java.util.ArrayList;

public class ReportClientGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<ReportClientDT> ReportClientDTs = new ArrayList<>();

    public ArrayList<ReportClientDT> getReportClientDTs() {
        return ReportClientDTs;
    }
}
