/*
 * Holds one location tracking log entry. Gson fills its fourteen string fields from JSON keys of
 * the same names, and extending LitePal's DataSupport lets the entry be saved locally. The
 * constructor assigns each field directly and bypasses the setters, so any logic later added to a
 * setter would not apply to constructed objects. Coordinates, times and numbers all stay text, and
 * the getters return them unparsed.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TrackingDataDT extends DataSupport  {

    /**
     * Empty-string defaults apply only to objects built with new. With no no-arg constructor, Gson
     * creates instances without running these initializers, so a key missing from the JSON leaves
     * its field null.
     */
    @SerializedName("DeviceDateTime")
    @Expose
    private String DeviceDateTime = "";

    @SerializedName("DeviceDetail")
    @Expose
    private String DeviceDetail = "";

    @SerializedName("EmployeeIndex")
    @Expose
    private String EmployeeIndex = "";

    /**
     * The JSON key is Employeename with a lower-case n, and Gson matches keys exactly, so the
     * incoming JSON must use that spelling.
     */
    @SerializedName("Employeename")
    @Expose
    private String Employeename = "";

    @SerializedName("FenceName")
    @Expose
    private String FenceName = "";

    @SerializedName("FenceNo")
    @Expose
    private String FenceNo = "";

    @SerializedName("FenceStatus")
    @Expose
    private String FenceStatus = "";

    /**
     * Latitude and Longitude are strings, so turning them into numbers needs a parse. For example,
     * Double.parseDouble throws on the empty default or on malformed text.
     */
    @SerializedName("Latitude")
    @Expose
    private String Latitude = "";

    @SerializedName("LogNo")
    @Expose
    private String LogNo = "";

    @SerializedName("Longitude")
    @Expose
    private String Longitude = "";

    @SerializedName("SystemDateTime")
    @Expose
    private String SystemDateTime = "";

    /**
     * Time, TrackingDate, DeviceDateTime and SystemDateTime are separate strings, and no shared
     * format is enforced here, so callers must know which one they need.
     */
    @SerializedName("Time")
    @Expose
    private String Time = "";

    @SerializedName("TrackingDate")
    @Expose
    private String TrackingDate = "";

    @SerializedName("Type")
    @Expose
    private String Type = "";

    /**
     * Takes fourteen strings in the alphabetical order of the fields. A null argument is stored as
     * null and replaces the empty default.
     */
    public TrackingDataDT(String deviceDateTime, String deviceDetail, String employeeIndex, String employeename, String fenceName, String fenceNo, String fenceStatus, String latitude, String logNo, String longitude, String systemDateTime, String time, String trackingDate, String type) {
        DeviceDateTime = deviceDateTime;
        DeviceDetail = deviceDetail;
        EmployeeIndex = employeeIndex;
        Employeename = employeename;
        FenceName = fenceName;
        FenceNo = fenceNo;
        FenceStatus = fenceStatus;
        Latitude = latitude;
        LogNo = logNo;
        Longitude = longitude;
        SystemDateTime = systemDateTime;
        Time = time;
        TrackingDate = trackingDate;
        Type = type;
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

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getEmployeename() {
        return Employeename;
    }

    public void setEmployeename(String employeename) {
        Employeename = employeename;
    }

    public String getFenceName() {
        return FenceName;
    }

    public void setFenceName(String fenceName) {
        FenceName = fenceName;
    }

    public String getFenceNo() {
        return FenceNo;
    }

    public void setFenceNo(String fenceNo) {
        FenceNo = fenceNo;
    }

    public String getFenceStatus() {
        return FenceStatus;
    }

    public void setFenceStatus(String fenceStatus) {
        FenceStatus = fenceStatus;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLogNo() {
        return LogNo;
    }

    public void setLogNo(String logNo) {
        LogNo = logNo;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getSystemDateTime() {
        return SystemDateTime;
    }

    public void setSystemDateTime(String systemDateTime) {
        SystemDateTime = systemDateTime;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getTrackingDate() {
        return TrackingDate;
    }

    public void setTrackingDate(String trackingDate) {
        TrackingDate = trackingDate;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
