/*
 * Holds one fence of a named tracking location as JSON-mapped strings: a location index and name,
 * a fence number, two latitude/longitude points P1 and P2, and a radius. Nothing is parsed or
 * checked here, so callers must convert the coordinate and radius strings to numbers themselves
 * and deal with null or malformed values. Getters and setters pass values through unchanged.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class EmployeeTrackingFenceDT extends DataSupport {
    @SerializedName("LocationIndex") @Expose
    private String locationIndex;
    @SerializedName("LocationName") @Expose
    private String locationName;
    @SerializedName("P1Lat") @Expose
    private String p1Lat;
    @SerializedName("FenceNo") @Expose
    private String fenceNo;
    @SerializedName("P1Long") @Expose
    private String p1Long;
    @SerializedName("P2Lat") @Expose
    private String p2Lat;
    @SerializedName("P2Long") @Expose
    private String p2Long;
    /**
     * Kept as text like the coordinates; no unit or range is enforced in this class.
     */
    @SerializedName("Radius") @Expose
    private String radius;

    /**
     * Argument order differs from field order: fenceNo comes third, before p1Lat. Positional
     * callers must therefore pass the fence number between the location name and the first
     * latitude, or values land in the wrong fields.
     */
    public EmployeeTrackingFenceDT(String locationIndex, String locationName,String fenceNo, String p1Lat, String p1Long, String p2Lat, String p2Long,String radius) {
      this.locationIndex=locationIndex;
        this.locationName=locationName;
        this.p1Lat=p1Lat;
        this.fenceNo=fenceNo;
        this.p1Long=p1Long;
        this.p2Lat=p2Lat;
        this.p2Long=p2Long;
        this.radius=radius;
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

    public String getP1Lat() {
        return p1Lat;
    }

    public void setP1Lat(String p1Lat) {
        this.p1Lat = p1Lat;
    }

    public String getFenceNo() {
        return fenceNo;
    }

    public void setFenceNo(String fenceNo) {
        this.fenceNo = fenceNo;
    }

    public String getP1Long() {
        return p1Long;
    }

    public void setP1Long(String p1Long) {
        this.p1Long = p1Long;
    }

    public String getP2Lat() {
        return p2Lat;
    }

    public void setP2Lat(String p2Lat) {
        this.p2Lat = p2Lat;
    }

    public String getP2Long() {
        return p2Long;
    }

    public void setP2Long(String p2Long) {
        this.p2Long = p2Long;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }
}
