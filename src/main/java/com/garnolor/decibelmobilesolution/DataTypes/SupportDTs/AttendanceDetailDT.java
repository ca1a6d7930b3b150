/*
 * Gson model of one attendance entry, holding its TimeIN and TimeOut strings. It is also a LitePal
 * DataSupport record, so the same object can be stored locally.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AttendanceDetailDT extends DataSupport {

    /**
     * Gson builds this class through its implicit no-arg constructor, so a missing key leaves the
     * empty-string default rather than null.
     */
    @SerializedName("TimeIN")
    @Expose
    private String TimeIN = "";

    @SerializedName("TimeOut")
    @Expose
    private String TimeOut = "";


    public String getTimeIN() {
        return TimeIN;
    }

    public void setTimeIN(String timeIN) {
        TimeIN = timeIN;
    }

    public String getTimeOut() {
        return TimeOut;
    }

    public void setTimeOut(String timeOut) {
        TimeOut = timeOut;
    }
}
