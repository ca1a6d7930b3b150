/*
 * One tracked day of a visit, pairing a punch-in and a punch-out record under a tracking date.
 * Gson fills it from the PunchIN, PunchOut and TrackingDate JSON keys, and extending LitePal's
 * DataSupport lets it be saved as a table row.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class VisitDateDT extends DataSupport {
    @SerializedName("PunchIN")
    @Expose
    private VisitPunchInDT visitPunchInDT;
    @SerializedName("PunchOut")
    @Expose
    private VisitPunchOutDT visitPunchOutDT;
    @SerializedName("TrackingDate")
    @Expose
    private String trackingDate;
    private String dateId = "0";

    public VisitDateDT(String trackingDate, String Id) {
        this.trackingDate = trackingDate;
        dateId = Id;
    }

    public VisitPunchInDT getVisitPunchInDT() {
        return visitPunchInDT;
    }

    public void setVisitPunchInDT(VisitPunchInDT visitPunchInDT) {
        this.visitPunchInDT = visitPunchInDT;
    }

    public VisitPunchOutDT getVisitPunchOutDT() {
        return visitPunchOutDT;
    }

    public void setVisitPunchOutDT(VisitPunchOutDT visitPunchOutDT) {
        this.visitPunchOutDT = visitPunchOutDT;
    }

    public String getTrackingDate() {
        return trackingDate;
    }

    public void setTrackingDate(String trackingDate) {
        this.trackingDate = trackingDate;
    }

    public String getId() {
        return dateId;
    }

    public void setId(String Id) {
        dateId = Id;
    }
}
