/*
 * Holds one tracked location point of a visit as a Gson-mapped object, with @SerializedName fixing
 * each JSON key. The constructor takes ten caller values. The device time and device detail are
 * not parameters: they are captured from AppHelper when the object is created, so they reflect
 * construction time. Every field then has a plain getter and setter.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;

public class VisitTrackingDT {
    /**
     * Field initialisers run before the constructor body, so each instance built through the
     * constructor starts with the AppHelper time of its creation; setDeviceDateTime can overwrite
     * it afterwards.
     */
    @Expose
    @SerializedName("DeviceDateTime")
    private String DeviceDateTime = AppHelper.getDeviceCurrentTime();
    /**
     * Like DeviceDateTime, this is filled from AppHelper at construction and is never taken as a
     * constructor argument.
     */
    @Expose
    @SerializedName("DeviceDetail")
    private String DeviceDetail = AppHelper.getDeviceDetail();
    @Expose
    @SerializedName("GoogleFenceIndex")
    private String GoogleFenceIndex;
    /**
     * The field and JSON key are ISInFence, but the accessors are getiSInFence and setiSInFence;
     * Gson's reflective mapping reads the field itself, not the accessor names.
     */
    @Expose
    @SerializedName("ISInFence")
    private String ISInFence;
    @Expose
    @SerializedName("Latitude")
    private String Latitude;
    @Expose
    @SerializedName("LocationName")
    private String LocationName;
    @Expose
    @SerializedName("Longitude")
    private String Longitude;
    @Expose
    @SerializedName("PunchInTime")
    private String PunchInTime;
    @Expose
    @SerializedName("PunchInType")
    private String PunchInType;
    @Expose
    @SerializedName("VisitlocationIndex")
    private String VisitlocationIndex;
    @Expose
    @SerializedName("VisitIndex")
    private String VisitIndex;
    @Expose
    @SerializedName("FenceNo")
    private String FenceNo;
    /**
     * All ten arguments are positional strings, so their order matters: fence index, in-fence
     * flag, latitude, location name, longitude, punch-in time, punch-in type, visit location
     * index, visit index, fence number. Swapping two still compiles. No value is parsed or checked
     * here, so coordinates and flags are stored exactly as passed.
     */
    public VisitTrackingDT(String googleFenceIndex, String ISInFence, String latitude, String locationName, String longitude, String punchInTime, String punchInType, String visitlocationIndex, String visitIndex, String fenceNo) {
        GoogleFenceIndex = googleFenceIndex;
        this.ISInFence = ISInFence;
        Latitude = latitude;
        LocationName = locationName;
        Longitude = longitude;
        PunchInTime = punchInTime;
        PunchInType = punchInType;
        VisitlocationIndex = visitlocationIndex;
        this.VisitIndex = visitIndex;
        FenceNo = fenceNo;
    }
    public String getDeviceDateTime() {
        return DeviceDateTime;
    }

    public void setDeviceDateTime(String deviceDateTime) {
        DeviceDateTime = deviceDateTime;
    }

    public String getDeviceDetail() {
        return DeviceDetail;
    }

    public void setDeviceDetail(String deviceDetail) {
        DeviceDetail = deviceDetail;
    }

    public String getGoogleFenceIndex() {
        return GoogleFenceIndex;
    }

    public void setGoogleFenceIndex(String googleFenceIndex) {
        GoogleFenceIndex = googleFenceIndex;
    }

    public String getiSInFence() {
        return ISInFence;
    }

    public void setiSInFence(String ISInFence) {
        this.ISInFence = ISInFence;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getPunchInTime() {
        return PunchInTime;
    }

    public void setPunchInTime(String punchInTime) {
        PunchInTime = punchInTime;
    }

    public String getPunchInType() {
        return PunchInType;
    }

    public void setPunchInType(String punchInType) {
        PunchInType = punchInType;
    }

    public String getVisitlocationIndex() {
        return VisitlocationIndex;
    }

    public void setVisitlocationIndex(String visitlocationIndex) {
        VisitlocationIndex = visitlocationIndex;
    }

    public String getVisitIndex() {
        return VisitIndex;
    }

    public void setVisitIndex(String visitIndex) {
        VisitIndex = visitIndex;
    }

    public String getFenceNo() {
        return FenceNo;
    }

    public void setFenceNo(String fenceNo) {
        FenceNo = fenceNo;
    }
}
