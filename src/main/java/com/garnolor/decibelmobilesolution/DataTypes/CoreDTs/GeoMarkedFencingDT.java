/*
 * Holds one fence attached to a marked location as strings (fence number, location index and name,
 * a single point and a radius) for Gson parsing and LitePal storage.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * Uses the same Java field names as FencingDT but different lowercase JSON keys ("fenceno",
 * "atlocationindex", ...), except that Radius keeps its capital R and the name is "atlocationName".
 * It holds only one point, so a payload for one class does not fill the other.
 */
public class GeoMarkedFencingDT extends DataSupport {


    /**
     * Gson reads this field only from the exact key "fenceno". A payload written with FencingDT's
     * "FenceNo" leaves it unfilled, and because the class has no no-arg constructor that state is
     * null rather than "".
     */
    @SerializedName("fenceno")
    @Expose
    private String FenceNo="";

    @SerializedName("atlocationindex")
    @Expose
    private String LocationIndex="";

    @SerializedName("atlocationName")
    @Expose
    private String LocationName="";

    @SerializedName("p1latitude")
    @Expose
    private String P1Lat="";

    @SerializedName("p1longitude")
    @Expose
    private String P1Long="";

    @SerializedName("Radius")
    @Expose
    private String Radius="";

    /**
     * Sets all six fields through the setters in parameter order with no checks. The
     * GeoMarkedFencingDT.this prefix is equivalent to an unqualified call, and P1Lat, P1Long and
     * Radius are passed through as raw strings for callers to parse.
     */
    public GeoMarkedFencingDT(String _FenceNo, String _LocationIndex, String _LocationName, String P1Lat, String P1Long, String Radius){
        GeoMarkedFencingDT.this.setFenceNo(_FenceNo);
        GeoMarkedFencingDT.this.setLocationIndex(_LocationIndex);
        GeoMarkedFencingDT.this.setLocationName(_LocationName);
        GeoMarkedFencingDT.this.setP1Lat(P1Lat);
        GeoMarkedFencingDT.this.setP1Long(P1Long);
        GeoMarkedFencingDT.this.setRadius(Radius);

    }

    public String getFenceNo() {
        return FenceNo;
    }

    public void setFenceNo(String fenceNo) {
        FenceNo = fenceNo;
    }

    public String getLocationIndex() {
        return LocationIndex;
    }

    public void setLocationIndex(String locationIndex) {
        LocationIndex = locationIndex;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getP1Lat() {
        return P1Lat;
    }

    public void setP1Lat(String p1Lat) {
        P1Lat = p1Lat;
    }

    public String getP1Long() {
        return P1Long;
    }

    public void setP1Long(String p1Long) {
        P1Long = p1Long;
    }


    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
    }




}
