/*
 * A geofence location for a client: fence name and number, location index and name, and its
 * coordinates, mapped from JSON by Gson and stored by LitePal. Every value, the coordinates
 * included, is kept as a String, and all fields are null until set.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ClientTrackingFencesDT extends DataSupport {

    /*Attributes*/
    @Expose
    @SerializedName("ClientIndex")
    private String ClientIndex;
    @Expose
    @SerializedName("FenceName")
    private String FenceName;
    @Expose
    @SerializedName("FenceNumber")
    private String FenceNumber;
    /**
     * Kept as text, so any numeric use must parse it, and a malformed value only fails at that
     * point.
     */
    @Expose
    @SerializedName("Latitude")
    private String Latitude;
    @Expose
    @SerializedName("LocationIndex")
    private String LocationIndex;
    @Expose
    @SerializedName("LocationName")
    private String LocationName;
    @Expose
    @SerializedName("Longitude")
    private String Longitude;

    /*Methods*/

    public ClientTrackingFencesDT(String clientIndex,
                                  String fenceName,
                                  String fenceNumber, String latitude,
                                  String locationIndex, String locationName,
                                  String longitude) {
        // All parameters are Strings, and longitude comes last, after the location fields, not
        // beside latitude. Passing (client, name, number, lat, lng, locIndex, locName) would still
        // compile, but it would store the longitude as the location index and the location name as
        // the longitude.
        this.ClientIndex = clientIndex;
        this.FenceName = fenceName;
        this.FenceNumber = fenceNumber;
        this.Latitude = latitude;
        this.LocationIndex = locationIndex;
        this.LocationName = locationName;
        this.Longitude = longitude;
    }

    public String getClientIndex() {
        return ClientIndex;
    }

    public void setClientIndex(String clientIndex) {
        this.ClientIndex = clientIndex;
    }

    public String getFenceName() {
        return FenceName;
    }

    public void setFenceName(String fenceName) {
        this.FenceName = fenceName;
    }

    public String getFenceNumber() {
        return FenceNumber;
    }

    public void setFenceNumber(String fenceNumber) {
        this.FenceNumber = fenceNumber;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLocationIndex() {
        return LocationIndex;
    }

    public void setLocationIndex(String locationIndex) {
        this.LocationIndex = locationIndex;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        this.LocationName = locationName;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }
}
