/*
 * Gson wrapper for an employee scan result. It pairs the "employeeDetail" object with the
 * "employeePicture" object.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ScanEmployeeReportDT;

public class ScanEmployeeReportSDT {


    /**
     * Neither field has an initializer, so either getter returns null when its key is missing.
     * Callers need to check before use.
     */
    @SerializedName("employeeDetail")
    @Expose
    private ScanEmployeeReportDT scanEmployeeReportDT;


    @SerializedName("employeePicture")
    @Expose
    private ScanEmployeePicDT scanEmployeePicDT;


    public ScanEmployeeReportDT getScanEmployeeReportDT() {
        return scanEmployeeReportDT;
    }

    public ScanEmployeePicDT getScanEmployeePicDT() {
        return scanEmployeePicDT;
    }
}
