/*
 * Reads the JSON "body" array of a response into a list of ReportFilterInfoDT, extending
 * HeaderGDT. The list is created empty and is returned by reference, not copied.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterInfoDT;

import java.util.ArrayList;

public class ReportFilterInfoGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<ReportFilterInfoDT> ReportFilterInfo = new ArrayList<>();

    public ArrayList<ReportFilterInfoDT> getReportFilterInfo() {
        return ReportFilterInfo;
    }
}
