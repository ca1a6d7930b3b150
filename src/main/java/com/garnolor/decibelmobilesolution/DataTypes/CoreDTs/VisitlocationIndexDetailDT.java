/*
 * Describes one geofenced visit location, both as Gson-mapped data and as a LitePal row. The data
 * covers fence name, fence index, coordinates, radius, time, and visit index and name. The two
 * integers dateId and typeId lack @Expose. A Gson instance built to honour only @Expose therefore
 * leaves them out of JSON, and they must then be set through the constructor or setters.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class VisitlocationIndexDetailDT extends DataSupport {
    /**
     * Starts at 0 and keeps that value until the constructor or setDateId assigns it.
     */
    private int dateId = 0;
    private int typeId = 0;
    @Expose
    @SerializedName("FenceName")
    private String FenceName;
    @Expose
    @SerializedName("GoogleFenceIndex")
    private String GoogleFenceIndex;
    @Expose
    @SerializedName("Latitude")
    private String Latitude;
    @Expose
    @SerializedName("Longitude")
    private String Longitude;
    /**
     * Like the coordinates, the radius is stored as a string, so any numeric use needs parsing by
     * the caller.
     */
    @Expose
    @SerializedName("Radius")
    private String Radius;
    @Expose
    @SerializedName("Time")
    private String Time;
    @Expose
    @SerializedName("VisitIndex")
    private String VisitIndex;
    @Expose
    @SerializedName("VisitName")
    private String VisitName;
    @Expose
    @SerializedName("VisitlocationIndex")
    private String VisitlocationIndex;

    /**
     * The last two parameters come in the order typeId then dateId, which is the reverse of the
     * field declarations. For example, passing 2 then 5 gives typeId 2 and dateId 5.
     */
    public VisitlocationIndexDetailDT(String fenceName, String googleFenceIndex, String latitude, String longitude, String radius, String time, String visitIndex, String visitName, String visitlocationIndex, int typeId, int dateId) {
        FenceName = fenceName;
        GoogleFenceIndex = googleFenceIndex;
        Latitude = latitude;
        Longitude = longitude;
        Radius = radius;
        Time = time;
        VisitIndex = visitIndex;
        VisitName = visitName;
        VisitlocationIndex = visitlocationIndex;
        this.dateId = dateId;
        this.typeId = typeId;
    }

    public String getFenceName() {
        return FenceName;
    }

    public void setFenceName(String fenceName) {
        FenceName = fenceName;
    }

    public String getGoogleFenceIndex() {
        return GoogleFenceIndex;
    }

    public void setGoogleFenceIndex(String googleFenceIndex) {
        GoogleFenceIndex = googleFenceIndex;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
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

    public String getVisitlocationIndex() {
        return VisitlocationIndex;
    }

    public void setVisitlocationIndex(String visitlocationIndex) {
        VisitlocationIndex = visitlocationIndex;
    }

    public int getDateId() {
        return dateId;
    }

    public void setDateId(int dateId) {
        this.dateId = dateId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
