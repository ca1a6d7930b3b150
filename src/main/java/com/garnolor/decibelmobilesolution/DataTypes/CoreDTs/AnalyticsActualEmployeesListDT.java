/*
 * Employee entry inside a graph column, read from the "Employees" array of
 * AnalyticsGraphEmployeeColumnInfoDT and storable through DataSupport. The constructor trims the
 * name and column name, but the setters store values untouched.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AnalyticsActualEmployeesListDT extends DataSupport {

    @SerializedName("EmployeeIndex")
    @Expose
    private int EmployeeIndex;

    @SerializedName("EmployeeName")
    @Expose
    private String EmployeeName = "";

    /**
     * GraphIndex and ColumnName have no JSON annotation; the constructor fills them so a stored
     * row records its graph and column.
     */
    private int GraphIndex;
    private String ColumnName;

    /**
     * Calls trim() on both strings, so a null employeeName or columnName throws
     * NullPointerException; " Sales " becomes "Sales".
     */
    public AnalyticsActualEmployeesListDT(int employeeIndex, String employeeName, String columnName, int graphIndex) {
        EmployeeIndex = employeeIndex;
        EmployeeName = employeeName.trim();
        ColumnName = columnName.trim();
        GraphIndex = graphIndex;
    }

    public int getGraphIndex() {
        return GraphIndex;
    }

    public void setGraphIndex(int graphIndex) {
        GraphIndex = graphIndex;
    }

    public String getColumnName() {
        return ColumnName;
    }

    public void setColumnName(String columnName) {
        ColumnName = columnName;
    }

    public int getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(int employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }
}
