/*
 * Gson wrapper pairing the "header" list with a "body" list of dashboard records.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetDashboardDT;

import java.util.ArrayList;

public class GetDashboardGDT extends HeaderGDT {

    /**
     * Empty by default; Gson replaces it with the parsed "body" array when one is present.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<GetDashboardDT> dashboardDTS = new ArrayList<>();

    public ArrayList<GetDashboardDT> getDashboardDTS() {
        return dashboardDTS;
    }
}
