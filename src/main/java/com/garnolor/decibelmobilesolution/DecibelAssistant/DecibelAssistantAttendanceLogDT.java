/*
 * Holds one day's attendance record as Strings keyed by the JSON names in @SerializedName, so Gson
 * can fill it. It carries the punch times, punch fences, in and out coordinates, date, roster code
 * and badge colour. Every field starts as "", so a key missing from the JSON leaves that field
 * empty. The attendance adapters read the punch fields, date, roster code and colour; the
 * coordinates are only stored and returned here.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DecibelAssistantAttendanceLogDT {

    // Attributes

    @Expose
    @SerializedName("PunchIn")
    private String PunchIn = "";

    @Expose
    @SerializedName("PunchOut")
    private String PunchOut = "";

    @Expose
    @SerializedName("PunchInFence")
    private String PunchInFence = "";


    @Expose
    @SerializedName("PunchOutFence")
    private String PunchOutFence = "";

    /**
     * Coordinates stay as text; nothing here parses or checks them as numbers.
     */
    @Expose
    @SerializedName("InLatitude")
    private String InLatitude = "";

    @Expose
    @SerializedName("InLongitude")
    private String InLongitude = "";

    @Expose
    @SerializedName("OutLatitude")
    private String OutLatitude = "";

    @Expose
    @SerializedName("OutLongitude")
    private String OutLongitude = "";

    /**
     * Read by DA_AttendanceLogAdapter, which passes it to DateTimeDT to get the day, month and
     * year labels.
     */
    @Expose
    @SerializedName("Date")
    private String Date = "";

    /**
     * Shown as the attendance card's remarks text.
     */
    @Expose
    @SerializedName("RosterCode")
    private String RosterCode = "";

    /**
     * The attendance adapter passes this to Color.parseColor, such as "#4CAF50". The "" default
     * or any other unreadable string leaves the row's badge without a background.
     */
    @Expose
    @SerializedName("ColorCode")
    private String ColorCode = "";



    /**
     * Gson uses this constructor, so the field initialisers run and keys absent from the JSON keep
     * their "" values.
     */
    public DecibelAssistantAttendanceLogDT() {
    }

    /**
     * Sets the punch and coordinate fields only; Date, RosterCode and ColorCode stay "" until
     * their setters are called.
     */
    public DecibelAssistantAttendanceLogDT(String PunchIn, String PunchOut, String PunchInFence, String PunchOutFence, String InLatitude,
                                           String InLongitude, String OutLatitude, String OutLongitude) {

        this.PunchIn = PunchIn;
        this.PunchOut = PunchOut;
        this.PunchInFence = PunchInFence;
        this.PunchOutFence = PunchOutFence;
        this.InLatitude = InLatitude;
        this.InLongitude = InLongitude;
        this.OutLatitude = OutLatitude;
        this.OutLongitude = OutLongitude;

    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getRosterCode() {
        return RosterCode;
    }

    public void setRosterCode(String rosterCode) {
        RosterCode = rosterCode;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    public String getPunchIn() {
        return PunchIn;
    }

    public String getPunchOut() {
        return PunchOut;
    }

    public String getPunchInFence() {
        return PunchInFence;
    }

    public String getPunchOutFence() {
        return PunchOutFence;
    }

    public String getInLatitude() {
        return InLatitude;
    }

    public String getInLongitude() {
        return InLongitude;
    }

    public String getOutLatitude() {
        return OutLatitude;
    }

    public String getOutLongitude() {
        return OutLongitude;
    }

    public void setPunchIn(String punchIn) {
        PunchIn = punchIn;
    }

    public void setPunchOut(String punchOut) {
        PunchOut = punchOut;
    }

    public void setPunchInFence(String punchInFence) {
        PunchInFence = punchInFence;
    }

    public void setPunchOutFence(String punchOutFence) {
        PunchOutFence = punchOutFence;
    }

    public void setInLatitude(String inLatitude) {
        InLatitude = inLatitude;
    }

    public void setInLongitude(String inLongitude) {
        InLongitude = inLongitude;
    }

    public void setOutLatitude(String outLatitude) {
        OutLatitude = outLatitude;
    }

    public void setOutLongitude(String outLongitude) {
        OutLongitude = outLongitude;
    }
}
