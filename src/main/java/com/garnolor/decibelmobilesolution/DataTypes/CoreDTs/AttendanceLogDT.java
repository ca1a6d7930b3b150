/*
 * Holds one attendance log entry: date, in and out values, in and out times, roster code, remarks,
 * punch descriptions and a colour code, read by Gson from JSON and savable through LitePal's
 * DataSupport base. The year and month have no JSON mapping; only the longer constructor or the
 * setters give them values, otherwise they stay 0. Both constructors first reset every field to
 * empty text or 0 and then copy each argument through its public setter, so the setters are the
 * single place a value is stored. Every value except year and month is kept as text, including
 * times and the date.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AttendanceLogDT extends DataSupport {

    @SerializedName("Date")
    @Expose
    private String Date;
    @SerializedName("EmpIn")
    @Expose
    private String EmpIn;
    @SerializedName("EmpOut")
    @Expose
    private String EmpOut;
    @SerializedName("TimeIn")
    @Expose
    private String TimeIn;
    @SerializedName("TimeOut")
    @Expose
    private String TimeOut;
    /**
     * The JSON key is lowercase rostercode, unlike the capitalised keys around it. Gson matches
     * keys case-sensitively, so the annotation must keep this exact spelling.
     */
    @SerializedName("rostercode")
    @Expose
    private String rostercode;
    /**
     * Unannotated, so a Gson instance that requires Expose never fills year or month from JSON.
     * Both start at 0, and the shorter constructor leaves them there.
     */
    private int year;
    private int month;

    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    @SerializedName("PunchInDesc")
    @Expose
    private String PunchInDesc;
    @SerializedName("PunchOutDesc")
    @Expose
    private String PunchOutDesc;

    /**
     * Read from the ColorCode key; the same key name fills the theme index field in AppThemesDT,
     * but here it is kept under its own name.
     */
    @SerializedName("ColorCode")
    @Expose
    private String ColorCode;


    /**
     * Resets every field and then overwrites each through its setter, so the resets act only as
     * defaults and a null argument still ends up null. In the signature year and month come
     * between rostercode and remarks, though the setters run remarks first; the order of calls
     * does not matter because each setter writes a separate field.
     */
    public AttendanceLogDT(String date, String empIn, String empOut, String timeIn, String timeOut, String rostercode, int year, int month, String remarks, String PunchInDesc, String PunchOutDesc,String ColorCode) {
        this.Date = "";
        this.EmpIn = "";
        this.EmpOut = "";
        this.TimeIn = "";
        this.TimeOut = "";
        this.rostercode = "";
        this.year = 0;
        this.month = 0;
        this.Remarks = "";
        this.PunchInDesc = "";
        this.PunchOutDesc = "";
        this.ColorCode = "";
        setDate(date);
        setEmpIn(empIn);
        setEmpOut(empOut);
        setTimeIn(timeIn);
        setTimeOut(timeOut);
        setRostercode(rostercode);
        setRemarks(remarks);
        setYear(year);
        setMonth(month);
        setPunchInDesc(PunchInDesc);
        setPunchOutDesc(PunchOutDesc);
        setColorCode(ColorCode);
    }

    /**
     * Same as the longer constructor without year and month, which therefore stay 0. For example,
     * an entry built here and saved has year 0 and month 0 unless setYear and setMonth are called
     * first.
     */
    public AttendanceLogDT(String date, String empIn, String empOut, String timeIn, String timeOut, String rostercode, String remarks, String PunchInDesc, String PunchOutDesc,String ColorCode) {
        this.Date = "";
        this.EmpIn = "";
        this.EmpOut = "";
        this.TimeIn = "";
        this.TimeOut = "";
        this.rostercode = "";
        this.year = 0;
        this.month = 0;
        this.Remarks = "";
        this.PunchInDesc = "";
        this.PunchOutDesc = "";
        this.ColorCode = "";
        setDate(date);
        setEmpIn(empIn);
        setEmpOut(empOut);
        setTimeIn(timeIn);
        setTimeOut(timeOut);
        setRostercode(rostercode);
        setRemarks(remarks);
        setPunchInDesc(PunchInDesc);
        setPunchOutDesc(PunchOutDesc);
        setColorCode(ColorCode);
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getEmpIn() {
        return EmpIn;
    }

    public void setEmpIn(String empIn) {
        EmpIn = empIn;
    }

    public String getEmpOut() {
        return EmpOut;
    }

    public void setEmpOut(String empOut) {
        EmpOut = empOut;
    }

    public String getTimeIn() {
        return TimeIn;
    }

    public void setTimeIn(String timeIn) {
        TimeIn = timeIn;
    }

    public String getTimeOut() {
        return TimeOut;
    }

    public void setTimeOut(String timeOut) {
        TimeOut = timeOut;
    }

    public String getRostercode() {
        return rostercode;
    }

    public void setRostercode(String rostercode) {
        this.rostercode = rostercode;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getPunchInDesc() {
        return PunchInDesc;
    }

    public void setPunchInDesc(String punchInDesc) {
        PunchInDesc = punchInDesc;
    }

    public String getPunchOutDesc() {
        return PunchOutDesc;
    }

    public void setPunchOutDesc(String punchOutDesc) {
        PunchOutDesc = punchOutDesc;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }
}
