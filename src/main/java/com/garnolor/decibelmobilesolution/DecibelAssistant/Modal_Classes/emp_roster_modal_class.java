/*
 * Holds a single roster entry for an employee as text: the employee and roster indexes, a date,
 * and time-in and time-out values. Gson maps short or differently cased JSON keys onto
 * descriptively named fields. The constructor sets the same five fields by position.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class emp_roster_modal_class {

    @SerializedName("employeeindex")
    @Expose
    private String emp_index="";

    @SerializedName("rosterindex")
    @Expose
    private String  roster_index="";

    @SerializedName("dt")
    @Expose
    private String date_time="";

    /**
     * Keys are case-sensitive: the JSON must say "TimeIn" and "TimeOUT" exactly, and
     * "employeeindex" and "rosterindex" in lowercase, or the fields stay empty.
     */
    @SerializedName("TimeIn")
    @Expose
    private String time_in="";

    @SerializedName("TimeOUT")
    @Expose
    private String time_out="";


    public emp_roster_modal_class()
    {

    }

    /**
     * Nothing relates time_in to time_out, or either of them to date_time; values are stored as
     * given.
     */
    public emp_roster_modal_class(String employeeindex,String rosterIndex,String dt,String timeIn,String timeOut)
    {
        emp_index=employeeindex;
        roster_index=rosterIndex;
        date_time=dt;
        time_in=timeIn;
        time_out=timeOut;
    }

    public void setEmp_index(String empIndex)
    {
        this.emp_index=empIndex;
    }
    public String  getEmp_index()
    {
        return emp_index;
    }
    public void setRoster_index(String rosterIndex)
    {
        this.roster_index=rosterIndex;
    }
    public String  getRoster_index()
    {
        return roster_index;
    }
    public void setDate_time(String dateTime)
    {
        this.date_time=dateTime;
    }
    public String  getDate_time()
    {
        return date_time;
    }
    public void setTime_in(String timeIn)
    {
        this.time_in=timeIn;
    }
    public String  getTime_in()
    {
        return time_in;
    }
    public void setTime_out(String timeOut)
    {
        this.time_out=timeOut;
    }
    public String  getTime_out()
    {
        return time_out;
    }



}
