/*
 * Maps one row of a visit summary from JSON, and as a DataSupport subclass it can be saved through
 * LitePal. It carries the same "VisitIndex" key used by the fence and employee entries. It also
 * holds a name, a head count, a time and a status, all as strings.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class MyVisitSummaryDT extends DataSupport {

    @SerializedName("VisitIndex")
    @Expose
    private String VisitIndex;

    @SerializedName("VisitName")
    @Expose
    private String VisitName;

    /**
     * The head count arrives as a String, so a caller that needs a number must parse it (for
     * example "4" to 4) and handle non-numeric text.
     */
    @SerializedName("NoOfPeople")
    @Expose
    private String NoOfPeople;

    @SerializedName("Time")
    @Expose
    private String time;

    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * Stores each argument unchanged, in field order, null included.
     */
    public MyVisitSummaryDT(String visitIndex, String visitName, String noOfPeople, String time, String status) {
        VisitIndex = visitIndex;
        VisitName = visitName;
        NoOfPeople = noOfPeople;
        this.time = time;
        this.status = status;
    }

    public String getVisitIndex() {
        return VisitIndex;
    }

    public void setVisitIndex(String visitIndex) {
        VisitIndex = visitIndex;
    }

    public String getVisitName() {
        return VisitName;
    }

    public void setVisitName(String visitName) {
        VisitName = visitName;
    }

    public String getNoOfPeople() {
        return NoOfPeople;
    }

    public void setNoOfPeople(String noOfPeople) {
        NoOfPeople = noOfPeople;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
