/*
 * Holds one employee's index and name as strings, mapped to the JSON keys EmployeeIndex and
 * EmployeeName through Gson annotations and stored as a LitePal model through DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ReportEmployeeSearchDT extends DataSupport {


    @Expose
    @SerializedName("EmployeeIndex")
    private String EmployeeIndex = "";

    @Expose
    @SerializedName("EmployeeName")
    private String EmployeeName = "";


    /**
     * Sets both fields through the setters, with no check or trimming, so a null argument is
     * stored as null.
     */
    public ReportEmployeeSearchDT(String employeeIndex, String employeeName) {
        setEmployeeIndex(employeeIndex);
        setEmployeeName(employeeName);
    }



    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }
}
