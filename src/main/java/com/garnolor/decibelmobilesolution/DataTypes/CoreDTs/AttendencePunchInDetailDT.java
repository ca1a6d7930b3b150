/*
 * Holds one attendance record's punch-in and punch-out data as nine strings. Each field is mapped
 * to a server JSON key by @SerializedName, and the record can be stored locally through LitePal
 * because the class extends DataSupport. Every field starts as an empty string. The two-argument
 * constructor fills only the punch values and leaves the rest empty. The nine-argument constructor
 * overwrites all nine fields, so a null passed there is stored as null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * Gson finds no no-argument constructor here. Unless an instance creator is registered, it
 * allocates the object without running the field initializers, so any key missing from the JSON
 * leaves that field null rather than "".
 */
public class AttendencePunchInDetailDT extends DataSupport {
    @SerializedName("InLatitude")
    @Expose
    private String InLatitude="";

    @SerializedName("InLongitude")
    @Expose
    private String InLongitude="";

    @SerializedName("IsAutoAttendanceEnable")
    @Expose
    private String IsAutoAttendanceEnable="";

    @SerializedName("OutLatitude")
    @Expose
    private String OutLatitude="";

    @SerializedName("OutLongitude")
    @Expose
    private String OutLongitude="";

    @SerializedName("PunchIn")
    @Expose
    private String PunchIn="";

    @SerializedName("PunchInFence")
    @Expose
    private String PunchInFence="";

    @SerializedName("PunchOut")
    @Expose
    private String PunchOut="";

    @SerializedName("PunchOutFence")
    @Expose
    private String PunchOutFence="";

    /**
     * Routes both values through their setters and leaves the coordinate, fence and
     * auto-attendance fields at "". For example, new AttendencePunchInDetailDT(a, b) gives PunchIn
     * a and PunchOut b, while InLatitude and PunchOutFence stay empty.
     */
    public AttendencePunchInDetailDT(String punchIn, String punchOut){
        setPunchIn(punchIn);
        setPunchOut(punchOut);
    }

    /**
     * All nine arguments are positional strings, so swapping two of them, such as a latitude and a
     * longitude, still compiles and stores the values in the wrong fields. isAutoAttendanceEnable
     * comes last here even though its field is declared third.
     */
    public AttendencePunchInDetailDT(String inLatitude, String inLongitude, String outLatitude, String outLongitude, String punchIn, String punchInFence, String punchOut, String punchOutFence,String isAutoAttendanceEnable) {
        InLatitude = inLatitude;
        InLongitude = inLongitude;
        OutLatitude = outLatitude;
        OutLongitude = outLongitude;
        PunchIn = punchIn;
        PunchInFence = punchInFence;
        PunchOut = punchOut;
        PunchOutFence = punchOutFence;
        IsAutoAttendanceEnable = isAutoAttendanceEnable;
    }

    public String getIsAutoAttendanceEnable() {
        return IsAutoAttendanceEnable;
    }

    public void setIsAutoAttendanceEnable(String isAutoAttendanceEnable) {
        IsAutoAttendanceEnable = isAutoAttendanceEnable;
    }

    public String getInLatitude() {
        return InLatitude;
    }

    public void setInLatitude(String inLatitude) {
        InLatitude = inLatitude;
    }

    public String getInLongitude() {
        return InLongitude;
    }

    public void setInLongitude(String inLongitude) {
        InLongitude = inLongitude;
    }

    public String getOutLatitude() {
        return OutLatitude;
    }

    public void setOutLatitude(String outLatitude) {
        OutLatitude = outLatitude;
    }

    public String getOutLongitude() {
        return OutLongitude;
    }

    public void setOutLongitude(String outLongitude) {
        OutLongitude = outLongitude;
    }

    public String getPunchIn() {
        return PunchIn;
    }

    public void setPunchIn(String punchIn) {
        PunchIn = punchIn;
    }

    public String getPunchOut() {
        return PunchOut;
    }

    public void setPunchOut(String punchOut) {
        PunchOut = punchOut;
    }

    public String getPunchInFence() {
        return PunchInFence;
    }

    public void setPunchInFence(String punchInFence) {
        PunchInFence = punchInFence;
    }

    public String getPunchOutFence() {
        return PunchOutFence;
    }

    public void setPunchOutFence(String punchOutFence) {
        PunchOutFence = punchOutFence;
    }

}
