package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class RostersDT extends DataSupport {

    /**
     * Maps the JSON key Date, while the getter and setter use the field name dt.
     */
    @Expose @SerializedName("Date")
    private String dt = "";
    @Expose @SerializedName("Employeeindex")
    private String employeeindex = "";
    @Expose @SerializedName("Rosterindex")
    private String rosterindex = "";
    /**
     * Times stay as raw strings; nothing here checks that TimeIn comes before TimeOUT or that
     * either is present.
     */
    @Expose @SerializedName("TimeIn")
    private String TimeIn = "";
    /**
     * The key is TimeOUT in upper case, and Gson would not match TimeOut.
     */
    @Expose @SerializedName("TimeOUT")
    private String TimeOUT = "";

    public RostersDT(String dt, String employeeindex, String rosterindex, String timeIn, String timeOUT) {
        setDt(dt);
        setEmployeeindex(employeeindex);
        setRosterindex(rosterindex);
        setTimeIn(timeIn);
        setTimeOUT(timeOUT);
    }
    public String getTimeIn() {
        return TimeIn;
    }

    public void setTimeIn(String timeIn) {
        TimeIn = timeIn;
    }

    public String getTimeOUT() {
        return TimeOUT;
    }

    public void setTimeOUT(String timeOUT) {
        TimeOUT = timeOUT;
    }
    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getEmployeeindex() {
        return employeeindex;
    }

    public void setEmployeeindex(String employeeindex) {
        this.employeeindex = employeeindex;
    }

    public String getRosterindex() {
        return rosterindex;
    }

    public void setRosterindex(String rosterindex) {
        this.rosterindex = rosterindex;
    }



}
