/*
 * Extends HeaderGDT with a "body" array read into AnalyticsSummaryDT items. The list is
 * pre-created, so a response without body leaves it empty rather than null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummaryDT;

import java.util.ArrayList;

public class AnalyticsSummaryGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<AnalyticsSummaryDT> analyticsSummaryDTS = new ArrayList<>();

    public ArrayList<AnalyticsSummaryDT> getAnalyticsSummaryDTS() {
        return analyticsSummaryDTS;
    }
}
