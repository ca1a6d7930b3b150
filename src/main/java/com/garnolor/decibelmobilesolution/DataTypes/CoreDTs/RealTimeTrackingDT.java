package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * One real-time tracking log point from the "body" array, copied into a local row for the report
 * list. Coordinates stay as text.
 */
public class RealTimeTrackingDT extends DataSupport {
    @SerializedName("Time")
    @Expose
    private String Time = "";

    @SerializedName("Datetime")
    @Expose
    private String Datetime = "";

    @SerializedName("Latitude")
    @Expose
    private String Latitude = "";

    @SerializedName("LocationName")
    @Expose
    private String LocationName = "";

    @SerializedName("Longitude")
    @Expose
    private String Longitude = "";

    @SerializedName("SNo")
    @Expose
    private String Sno = "";

    public RealTimeTrackingDT(String time, String datetime, String latitude, String locationName, String longitude, String sno) {
        Time = time;
        Datetime = datetime;
        Latitude = latitude;
        LocationName = locationName;
        Longitude = longitude;
        Sno = sno;
    }

    public String getTime() {
        return Time;
    }

    public String getDatetime() {
        return Datetime;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLocationName() {
        return LocationName;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getSno() {
        return Sno;
    }
}
