/*
 * Maps one location-fence entry of a visit from JSON: fence index, name and number, a single P1
 * latitude/longitude pair, a radius, and the visit's index, name, status and time. Every value is
 * kept as a String, the coordinates and radius included. Any numeric check must parse them first,
 * for example P1latitude "12.97" to the double 12.97. The class does not extend DataSupport, so
 * unlike the employee and summary entries it is not stored through LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyVisitLocationFenceDT {

    /**
     * The JSON key is "AtlocationIndex" with a lowercase l, and Gson fills the field only when the
     * key matches exactly.
     */
    @SerializedName("AtlocationIndex")
    @Expose
    private String AtlocationIndex;

    @SerializedName("FenceName")
    @Expose
    private String FenceName;

    @SerializedName("FenceNo")
    @Expose
    private String FenceNo;

    /**
     * The latitude and longitude are separate strings, and nothing here checks them together or
     * validates their range.
     */
    @SerializedName("P1latitude")
    @Expose
    private String P1latitude;

    @SerializedName("P1longitude")
    @Expose
    private String P1longitude;

    @SerializedName("Radius")
    @Expose
    private String Radius;

    @SerializedName("VisitIndex")
    @Expose
    private String VisitIndex;

    @SerializedName("VisitName")
    @Expose
    private String VisitName;

    @SerializedName("VisitStatus")
    @Expose
    private String VisitStatus;

    @SerializedName("Time")
    @Expose
    private String time;

    /**
     * The parameters follow field order from AtlocationIndex to time, and each is stored
     * unchanged, null included.
     */
    public MyVisitLocationFenceDT(String atlocationIndex, String fenceName, String fenceNo, String p1latitude,
                                  String p1longitude, String radius, String visitIndex, String visitName,
                                  String visitStatus, String time) {
        AtlocationIndex = atlocationIndex;
        FenceName = fenceName;
        FenceNo = fenceNo;
        P1latitude = p1latitude;
        P1longitude = p1longitude;
        Radius = radius;
        VisitIndex = visitIndex;
        VisitName = visitName;
        VisitStatus = visitStatus;
        this.time = time;
    }

    public String getAtlocationIndex() {
        return AtlocationIndex;
    }

    public void setAtlocationIndex(String atlocationIndex) {
        AtlocationIndex = atlocationIndex;
    }

    public String getFenceName() {
        return FenceName;
    }

    public void setFenceName(String fenceName) {
        FenceName = fenceName;
    }

    /**
     * This accessor pair is named getFenceno/setFenceno, but it reads and writes FenceNo, which
     * holds the "FenceNo" JSON value.
     */
    public String getFenceno() {
        return FenceNo;
    }

    public void setFenceno(String fenceNo) {
        FenceNo = fenceNo;
    }

    public String getP1latitude() {
        return P1latitude;
    }

    public void setP1latitude(String p1latitude) {
        P1latitude = p1latitude;
    }

    public String getP1longitude() {
        return P1longitude;
    }

    public void setP1longitude(String p1longitude) {
        P1longitude = p1longitude;
    }

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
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

    public String getVisitStatus() {
        return VisitStatus;
    }

    public void setVisitStatus(String visitStatus) {
        VisitStatus = visitStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
