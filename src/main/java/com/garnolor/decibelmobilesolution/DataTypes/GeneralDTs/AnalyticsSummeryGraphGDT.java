/*
 * Response wrapper whose "body" array Gson reads into AnalyticsSummeryGraphDT items alongside the
 * HeaderGDT fields. The getter is named getAnalyticsSummeryDTS, and the list defaults to empty.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphDT;

import java.util.ArrayList;

public class AnalyticsSummeryGraphGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<AnalyticsSummeryGraphDT> analyticsSummeryGraphDTS = new ArrayList<>();

    public ArrayList<AnalyticsSummeryGraphDT> getAnalyticsSummeryDTS() {
        return analyticsSummeryGraphDTS;
    }
}
