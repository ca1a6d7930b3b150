/*
 * Pairs an employee index with a name under the EmployeeIndex and EmployeeName JSON keys,
 * persisted through LitePal as a small list entry.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class EmployeeListDT extends DataSupport {
    @SerializedName("EmployeeIndex") @Expose
    private String employeeIndex;
    @SerializedName("EmployeeName") @Expose
    private String employeeName;

    /**
     * Routes both arguments through the setters, which store them unchanged, including null.
     */
    public EmployeeListDT(String employeeIndex, String employeeName) {
   this.setEmployeeIndex(employeeIndex);
        this.setEmployeeName(employeeName);
    }

    public String getEmployeeIndex() {
        return employeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        this.employeeIndex = employeeIndex;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
