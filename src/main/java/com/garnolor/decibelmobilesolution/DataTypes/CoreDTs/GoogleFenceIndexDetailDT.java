/*
 * Describes one geofence tied to a visit. It holds the fence name, centre coordinates, radius,
 * time and visit identifiers as Strings mapped by Gson, plus two local int fields, dateId and
 * typeId, that carry no JSON annotation. Extending DataSupport lets LitePal store each instance,
 * and the two ints are stored alongside the JSON fields. Coordinates and radius stay text, so they
 * must be parsed into numbers before any distance or fence check.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GoogleFenceIndexDetailDT extends DataSupport {
    @Expose
    @SerializedName("FenceName")
    private String fenceName;

    @Expose
    @SerializedName("GoogleFenceIndex")
    private String googleFenceIndex;

    /**
     * Latitude and longitude arrive as text. A value like "24.86" must be parsed to a double
     * before it can build a location.
     */
    @Expose
    @SerializedName("Latitude")
    private String latitude;

    @Expose
    @SerializedName("Longitude")
    private String longitude;

    /**
     * Radius is also text, and this class fixes no unit for it.
     */
    @Expose
    @SerializedName("Radius")
    private String radius;

    @Expose
    @SerializedName("Time")
    private String time;

    @Expose
    @SerializedName("VisitIndex")
    private String visitIndex;

    @Expose
    @SerializedName("VisitName")
    private String visitName;

    /**
     * The JSON key keeps the lower-case "l" of "Visitlocation", and Gson matches keys
     * case-sensitively, so this spelling must match the payload exactly.
     */
    @Expose
    @SerializedName("VisitlocationIndex")
    private String visitlocationIndex;

    private int dateId = 0;
    private int typeId = 0;

    /**
     * Takes typeId before dateId, the reverse of the field order, so a call ending (..., 2, 15)
     * stores typeId 2 and dateId 15. All the strings are stored as given.
     */
    public GoogleFenceIndexDetailDT(String fenceName, String googleFenceIndex, String latitude,
                                    String longitude, String radius, String time, String visitIndex,
                                    String visitName, String visitlocationIndex, int typeId, int dateId) {
        this.fenceName = fenceName;
        this.googleFenceIndex = googleFenceIndex;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.time = time;
        this.visitIndex = visitIndex;
        this.visitName = visitName;
        this.visitlocationIndex = visitlocationIndex;
        this.dateId = dateId;
        this.typeId = typeId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public String getGoogleFenceIndex() {
        return googleFenceIndex;
    }

    public void setGoogleFenceIndex(String googleFenceIndex) {
        this.googleFenceIndex = googleFenceIndex;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVisitIndex() {
        return visitIndex;
    }

    public void setVisitIndex(String visitIndex) {
        this.visitIndex = visitIndex;
    }

    public String getVisitName() {
        return visitName;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public String getVisitlocationIndex() {
        return visitlocationIndex;
    }

    public void setVisitlocationIndex(String visitlocationIndex) {
        this.visitlocationIndex = visitlocationIndex;
    }

    /**
     * Returns 0 when neither the constructor nor the setter supplied a value.
     */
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
