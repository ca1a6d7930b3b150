/*
 * Holds one parsed reply: the inherited "header" list plus a "body" list of employee tracking
 * fence records, filled by Gson from JSON.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeTrackingFenceDT;

import java.util.ArrayList;

public class EmployeeTrackingFenceGDT extends HeaderGDT {

    /**
     * Starts empty, so a reply lacking a "body" key leaves an empty list rather than null.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<EmployeeTrackingFenceDT> employeeTrackingFenceDTS = new ArrayList<EmployeeTrackingFenceDT>();


    public ArrayList<EmployeeTrackingFenceDT> getEmployeeTrackingFenceDTS() {
        return employeeTrackingFenceDTS;
    }
}
