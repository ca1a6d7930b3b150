/*
 * Gson target whose "body" is a single ScanEmployeeReportSDT object. It starts as a fresh
 * instance, so a response without the key still gives a non-null report.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ScanEmployeeReportSDT;

public class EmployeeScanReportGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ScanEmployeeReportSDT scanEmployeeReportSDTS=new ScanEmployeeReportSDT();

    public ScanEmployeeReportSDT getScanEmployeeReportSDTS()
    {
        return scanEmployeeReportSDTS;
    }

}
