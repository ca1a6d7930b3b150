/*
 * Holds one punch-in and punch-out pair, each with a fence name, latitude, longitude and time,
 * which Gson maps from JSON keys prefixed IN_ and OUT_. Every setter turns null into an empty
 * string, and the constructor passes all eight arguments through those setters, so an object built
 * in Java never holds null in these fields. It extends LitePal's DataSupport so records can be
 * stored locally.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TrackingInOutDetailDT  extends DataSupport  {

    /**
     * Keys starting with IN_ fill the PunchIn fields and keys starting with OUT_ fill the PunchOut
     * fields. Gson reads by these annotated keys, not by the Java names, so renaming a field does
     * not change what Gson reads.
     */
    @SerializedName("IN_FenceName")
    @Expose
    private String PunchInFenceName = "";

    @SerializedName("IN_Latitude")
    @Expose
    private String PunchInLatitude = "";

    @SerializedName("IN_Longitude")
    @Expose
    private String PunchInLongitude = "";

    @SerializedName("IN_Time")
    @Expose
    private String PunchInTime = "";

    @SerializedName("OUT_FenceName")
    @Expose
    private String PunchOutFenceName = "";

    @SerializedName("OUT_Latitude")
    @Expose
    private String PunchOutLatitude = "";

    @SerializedName("OUT_Longitude")
    @Expose
    private String PunchOutLongitude = "";

    @SerializedName("OUT_Time")
    @Expose
    private String PunchOutTime = "";



    /**
     * Each argument goes through its setter. For example, passing null as punchOutTime makes
     * getPunchOutTime return an empty string rather than null.
     */
    public TrackingInOutDetailDT(String punchInFenceName, String punchInLatitude, String punchInLongitude, String punchInTime, String punchOutFenceName, String punchOutLatitude, String punchOutLongitude, String punchOutTime) {
        setPunchInFenceName(punchInFenceName);
        setPunchInLatitude(punchInLatitude);
        setPunchInLongitude(punchInLongitude);
        setPunchInTime(punchInTime);
        setPunchOutFenceName(punchOutFenceName);
        setPunchOutLatitude(punchOutLatitude);
        setPunchOutLongitude(punchOutLongitude);
        setPunchOutTime(punchOutTime);
    }

    /**
     * Getters return the stored value unchanged; after any setter call that value is an empty
     * string or the given text, never null.
     */
    public String getPunchInFenceName() {
        return PunchInFenceName;
    }

    public String getPunchInLatitude() {
        return PunchInLatitude;
    }

    public String getPunchInLongitude() {
        return PunchInLongitude;
    }

    public String getPunchInTime() {
        return PunchInTime;
    }

    public String getPunchOutFenceName() {
        return PunchOutFenceName;
    }

    public String getPunchOutLatitude() {
        return PunchOutLatitude;
    }

    public String getPunchOutLongitude() {
        return PunchOutLongitude;
    }

    public String getPunchOutTime() {
        return PunchOutTime;
    }

    /**
     * Gson writes fields reflectively and does not call setters. The null-to-empty rule therefore
     * covers only values passed through the constructor or setters, and a field that Gson fills
     * directly can still be null.
     */
    public void setPunchInFenceName(String punchInFenceName) {

        if (punchInFenceName == null)
        {
            PunchInFenceName = "";
        }
        else
        {
            PunchInFenceName = punchInFenceName;
        }
    }

    public void setPunchInLatitude(String punchInLatitude)
    {
        if (punchInLatitude == null)
        {
            PunchInLatitude = "";
        }
        else
        {
            PunchInLatitude = punchInLatitude;
        }
    }

    public void setPunchInLongitude(String punchInLongitude)
    {
        if (punchInLongitude == null)
        {
            PunchInLongitude = "";
        }
        else
        {
            PunchInLongitude = punchInLongitude;
        }
    }

    public void setPunchInTime(String punchInTime)
    {
        if (punchInTime == null)
        {
            PunchInTime = "";
        }
        else
        {
            PunchInTime = punchInTime;
        }
    }

    public void setPunchOutFenceName(String punchOutFenceName)
    {
        if (punchOutFenceName == null)
        {
            PunchOutFenceName = "";
        }
        else
        {
            PunchOutFenceName = punchOutFenceName;
        }
    }

    public void setPunchOutLatitude(String punchOutLatitude)
    {
        if (punchOutLatitude == null)
        {
            PunchOutLatitude = "";
        }
        else
        {
            PunchOutLatitude = punchOutLatitude;
        }
    }

    public void setPunchOutLongitude(String punchOutLongitude)
    {
        if (punchOutLongitude == null)
        {
            PunchOutLongitude = "";
        }
        else
        {
            PunchOutLongitude = punchOutLongitude;
        }
    }

    /**
     * Follows the same null rule as the other setters, so callers test for an empty string rather
     * than for null.
     */
    public void setPunchOutTime(String punchOutTime) {
        if(punchOutTime == null)
        {
            PunchOutTime = "";
        }
        else
        {
            PunchOutTime = punchOutTime;
        }

    }
}
