/*
 * Response wrapper whose "body" JSON array becomes AnalyticsGraphEmployeeListDT items, on top of
 * the inherited HeaderGDT fields. The list defaults to empty, so its getter returns no null when
 * body is missing.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsGraphEmployeeListDT;

import java.util.ArrayList;

public class AnalyticsGraphEmployeeListGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<AnalyticsGraphEmployeeListDT> analyticsGraphEmployeeListDTS = new ArrayList<>();

    public ArrayList<AnalyticsGraphEmployeeListDT> getAnalyticsGraphEmployeeListDTS() {
        return analyticsGraphEmployeeListDTS;
    }
}
