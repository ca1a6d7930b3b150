/*
 * Describes one geofence for a client location: a fence number and name, the location's index and
 * name, a center given by latitude and longitude, and a radius. Gson fills it from the JSON keys
 * named in @SerializedName, and LitePal persists it as a row. No field has a default, so every
 * value is null until it is set.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LocationFenceDT extends DataSupport {
    @Expose
    @SerializedName("ClientIndex")
    private String clientIndex;
    @Expose
    @SerializedName("FenceName")
    private String fenceName;
    @Expose
    @SerializedName("FenceNumber")
    private String fenceNumber;
    /**
     * Latitude, longitude and radius are stored as strings. Any distance check must parse them
     * first, and a blank or non-numeric value makes Double.parseDouble throw a
     * NumberFormatException.
     */
    @Expose
    @SerializedName("Latitude")
    private String latitude;
    @Expose
    @SerializedName("LocationIndex")
    private String locationIndex;
    @Expose
    @SerializedName("LocationName")
    private String locationName;
    @Expose
    @SerializedName("Longitude")
    private String longitude;
    @Expose
    @SerializedName("Radius")
    private String radius;

    /**
     * Assigns all eight fields directly. The parameter order places locationIndex and locationName
     * between latitude and longitude, so positional arguments must follow that order exactly
     * rather than passing latitude and longitude as a pair.
     */
    public LocationFenceDT(String clientIndex, String fenceName, String fenceNumber, String latitude, String locationIndex, String locationName, String longitude, String radius) {
        this.clientIndex = clientIndex;
        this.fenceName = fenceName;
        this.fenceNumber = fenceNumber;
        this.latitude = latitude;
        this.locationIndex = locationIndex;
        this.locationName = locationName;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getClientIndex() {
        return clientIndex;
    }

    public void setClientIndex(String clientIndex) {
        this.clientIndex = clientIndex;
    }

    public String getFenceName() {
        return fenceName;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public String getFenceNumber() {
        return fenceNumber;
    }

    public void setFenceNumber(String fenceNumber) {
        this.fenceNumber = fenceNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocationIndex() {
        return locationIndex;
    }

    public void setLocationIndex(String locationIndex) {
        this.locationIndex = locationIndex;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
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
}
