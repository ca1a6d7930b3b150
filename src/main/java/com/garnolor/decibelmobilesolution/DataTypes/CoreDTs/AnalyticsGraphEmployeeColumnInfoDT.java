/*
 * One column of a graph, holding its name and the employees listed under it; Gson fills the nested
 * "Employees" array into AnalyticsActualEmployeesListDT objects. graphIndex has no annotation and
 * comes from the constructor, so each column records the graph it belongs to.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class AnalyticsGraphEmployeeColumnInfoDT extends DataSupport {

    @SerializedName("ColumnName")
    @Expose
    private String ColumnName;

    /**
     * Null when the JSON lacks "Employees"; the constructor does not create an empty list.
     */
    @SerializedName("Employees")
    @Expose
    private ArrayList<AnalyticsActualEmployeesListDT> analyticsActualEmployeesListDTS;

    private int graphIndex;

    /**
     * Unlike AnalyticsActualEmployeesListDT, the column name is not trimmed here.
     */
    public AnalyticsGraphEmployeeColumnInfoDT(String columnName, int graphIndex) {
        ColumnName = columnName;
        this.graphIndex = graphIndex;
    }

    public int getGraphIndex() {
        return graphIndex;
    }

    public void setGraphIndex(int graphIndex) {
        this.graphIndex = graphIndex;
    }

    public String getColumnName() {
        return ColumnName;
    }

    public void setColumnName(String columnName) {
        ColumnName = columnName;
    }

    public ArrayList<AnalyticsActualEmployeesListDT> getAnalyticsActualEmployeesListDTS() {
        return analyticsActualEmployeesListDTS;
    }

    public void setAnalyticsActualEmployeesListDTS(ArrayList<AnalyticsActualEmployeesListDT> analyticsActualEmployeesListDTS) {
        this.analyticsActualEmployeesListDTS = analyticsActualEmployeesListDTS;
    }
}
