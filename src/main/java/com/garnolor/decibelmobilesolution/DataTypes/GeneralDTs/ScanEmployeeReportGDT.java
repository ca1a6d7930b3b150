/*
 * Turns the JSON "body" array of a response into a list of ScanEmployeeReportDT, extending
 * HeaderGDT. The list begins empty and is exposed directly, so callers can iterate it without a
 * null check.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ScanEmployeeReportDT;

import java.util.ArrayList;

public class ScanEmployeeReportGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<ScanEmployeeReportDT> scanEmployeeReportDTArrayList= new ArrayList<>();

    public ArrayList<ScanEmployeeReportDT> getScanEmployeeReportDTArrayList() {
        return scanEmployeeReportDTArrayList;
    }
}
