/*
 * Maps one employee entry of a visit from JSON, and as a LitePal DataSupport subclass it can also
 * be stored as a database row. All four values are strings, the two index fields included, so any
 * comparison against them is a string comparison.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class MyVisitEmployeeListDT extends DataSupport {

    @SerializedName("EmployeeIndex")
    @Expose
    private String employeeIndex;

    @SerializedName("EmployeeName")
    @Expose
    private String employeeName;

    @SerializedName("PositionName")
    @Expose
    private String positionName;

    /**
     * This is the same "VisitIndex" key that the fence and summary entries carry, and the value is
     * kept exactly as received.
     */
    @SerializedName("VisitIndex")
    @Expose
    private String visitIndex;

    /**
     * Each argument is stored directly, so a null argument leaves its field null.
     */
    public MyVisitEmployeeListDT(String employeeIndex, String employeeName, String positionName, String visitIndex) {
        this.employeeIndex = employeeIndex;
        this.employeeName = employeeName;
        this.positionName = positionName;
        this.visitIndex = visitIndex;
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

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getVisitIndex() {
        return visitIndex;
    }

    public void setVisitIndex(String visitIndex) {
        this.visitIndex = visitIndex;
    }

}
