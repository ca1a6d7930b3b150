/*
 * Wraps a single date-and-time string, read from the JSON key DateAndTime, on top of the fields
 * inherited from HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

public class ServerTimeDT extends HeaderGDT {

    @SerializedName("DateAndTime")
    @Expose
    private String dateandTime;


    public ServerTimeDT(String dateandTime) {
        this.dateandTime = dateandTime;
    }

    public String getDateandTime() {
        return dateandTime;
    }

    public void setDateandTime(String dateandTime) {
        this.dateandTime = dateandTime;
    }
}
