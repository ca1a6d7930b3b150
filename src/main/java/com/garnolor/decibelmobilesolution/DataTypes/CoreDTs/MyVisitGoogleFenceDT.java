package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a Google place fence of a visit, from the "VisitGoogleFence" array. It does not
 * extend DataSupport; callers copy it into VisitGoogleLocationsDT and MyVisitSummaryDT rows.
 * Coordinates and radius stay as text.
 */
public class MyVisitGoogleFenceDT {

    @SerializedName("FenceName")
    @Expose
    private String FenceName;

    @SerializedName("Latitude")
    @Expose
    private String Latitude;

    @SerializedName("Longitude")
    @Expose
    private String Longitude;

    @SerializedName("Radius")
    @Expose
    private String Radius;

    @SerializedName("GoogleFenceIndex")
    @Expose
    private String GoogleFenceIndex;

    @SerializedName("Time")
    @Expose
    private String time;

    @SerializedName("VisitIndex")
    @Expose
    private String VisitIndex;

    @SerializedName("VisitName")
    @Expose
    private String VisitName;

    @SerializedName("VisitStatus")
    @Expose
    private String VisitStatus;

    public String getFenceName() {
        return FenceName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getRadius() {
        return Radius;
    }

    public String getGoogleFenceIndex() {
        return GoogleFenceIndex;
    }

    public String getTime() {
        return time;
    }

    public String getVisitIndex() {
        return VisitIndex;
    }

    public String getVisitName() {
        return VisitName;
    }

    public String getVisitStatus() {
        return VisitStatus;
    }
}
