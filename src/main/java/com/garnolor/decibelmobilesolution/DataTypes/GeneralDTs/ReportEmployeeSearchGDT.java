/*
 * Carries a HeaderGDT-based response whose JSON "body" array fills a list of
 * ReportEmployeeSearchDT records.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportEmployeeSearchDT;

import java.util.ArrayList;

public class ReportEmployeeSearchGDT extends HeaderGDT {
    /**
     * Initialised empty, so when the JSON has no body key the getter yields an empty list rather
     * than null.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<ReportEmployeeSearchDT> ReportEmployeeSearchDTs = new ArrayList<>();

    public ArrayList<ReportEmployeeSearchDT> getReportEmployeeSearchDTs() {
        return ReportEmployeeSearchDTs;
    }
}
