/*
 * Holds one fence definition for a location as strings exactly as the JSON keys deliver them:
 * fence number, location index and name, two latitude/longitude points, a radius and a
 * default-location flag. Nothing here converts or validates the coordinate and radius strings, so
 * callers that do geometry must parse them. Gson fills it from JSON, the constructor fills it
 * positionally, and LitePal can persist it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class FencingDT extends DataSupport {


     /**
      * Every value, numeric ones included, is a String, so "12.5" and "12.50" compare unequal as
      * stored, and an empty string is kept as empty rather than treated as zero.
      */
     @SerializedName("FenceNo")
    @Expose
    private String FenceNo="";

    @SerializedName("LocationIndex")
    @Expose
    private String LocationIndex="";

    @SerializedName("LocationName")
    @Expose
    private String LocationName="";

    @SerializedName("P1Lat")
    @Expose
    private String P1Lat="";

    @SerializedName("P1Long")
    @Expose
    private String P1Long="";

    @SerializedName("P2Lat")
    @Expose
    private String P2Lat="";

    @SerializedName("P2Long")
    @Expose
    private String P2Long="";

    @SerializedName("Radius")
    @Expose
    private String Radius="";

    @SerializedName("IsDefaultLocation")
    @Expose
    private String IsDefaultLocation="";


    /**
     * FencingDT.this.setX(...) is the same call as setX(...) on this instance. Arguments go in the
     * order fence number, location index, location name, P1 lat/long, P2 lat/long, radius, default
     * flag, and the compiler does not catch two coordinate strings passed the wrong way round.
     */
    public FencingDT(String _FenceNo, String _LocationIndex, String _LocationName, String P1Lat, String P1Long, String P2Lat, String P2Long, String Radius,String IsDefaultLocation){
        FencingDT.this.setFenceNo(_FenceNo);
        FencingDT.this.setLocationIndex(_LocationIndex);
        FencingDT.this.setLocationName(_LocationName);
        FencingDT.this.setP1Lat(P1Lat);
        FencingDT.this.setP1Long(P1Long);
        FencingDT.this.setP2Lat(P2Lat);
        FencingDT.this.setP2Long(P2Long);
        FencingDT.this.setRadius(Radius);
        FencingDT.this.setIsDefaultLocation(IsDefaultLocation);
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

    public String getP2Lat() {
        return P2Lat;
    }

    public void setP2Lat(String p2Lat) {
        P2Lat = p2Lat;
    }

    public String getP2Long() {
        return P2Long;
    }

    public void setP2Long(String p2Long) {
        P2Long = p2Long;
    }

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
    }

    public String getIsDefaultLocation() {
        return IsDefaultLocation;
    }

    public void setIsDefaultLocation(String isDefaultLocation) {
        IsDefaultLocation = isDefaultLocation;
    }
}
