/*
 * Pairs an employee index with a server index, both strings mapped from the JSON keys
 * "EmployeeIndex" and "ServerIndex" and storable through LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class FaceAuthenticationDT extends DataSupport {

    @SerializedName("EmployeeIndex")
    @Expose
    private String EmployeeIndex="";

    @SerializedName("ServerIndex")
    @Expose
    private String ServerIndex="";

    /**
     * Assigns the fields directly rather than through the setters; either way no value is checked,
     * so a null is kept as given.
     */
    public FaceAuthenticationDT(String employeeIndex, String serverIndex) {
        EmployeeIndex = employeeIndex;
        ServerIndex = serverIndex;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getServerIndex() {
        return ServerIndex;
    }

    public void setServerIndex(String serverIndex) {
        ServerIndex = serverIndex;
    }
}
