/*
 * Records one geo-tagged attendance mark for an employee as strings: date, login time, attendance
 * type, location and fence identifiers, an in-fence flag, coordinates, a log number and the
 * employee's name. The JSON keys use mixed case ("Attendencetype", "atDate", "employeeindex") and
 * Gson matches them exactly, so a key with any other casing is ignored. Instances come from Gson,
 * from the positional constructor, or from the empty constructor followed by setters, and LitePal
 * can store them.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GeoMarkedAttendanceDT extends DataSupport {

    @SerializedName("Attendencetype")
    @Expose
    private String Attendencetype="";

    @SerializedName("LoginTime")
    @Expose
    private String LoginTime="";

    @SerializedName("atDate")
    @Expose
    private String atDate="";

    @SerializedName("atlocationIndex")
    @Expose
    private String atlocationIndex="";

    @SerializedName("employeeindex")
    @Expose
    private String employeeindex="";

    @SerializedName("fenceNO")
    @Expose
    private String fenceNO="";

    @SerializedName("isinfence")
    @Expose
    private String isinfence="";

    @SerializedName("latitude")
    @Expose
    private String latitude="";

    @SerializedName("logno")
    @Expose
    private String logno="";

    @SerializedName("longitude")
    @Expose
    private String longitude="";

    @SerializedName("employeename")
    @Expose
    private String employeename="";

    /**
     * Because a no-arg constructor exists, Gson and other reflective callers use it, the field
     * initializers run, and a key missing from the JSON leaves that field as "" rather than null.
     */
    public GeoMarkedAttendanceDT(){
    }

    /**
     * The arguments are ordered alphabetically by name, not by field order: date, location index,
     * attendance type, employee index, fence number, in-fence flag, latitude, login time, log
     * number, longitude, then employee name last. For example, latitude and longitude must go 7th
     * and 10th; putting the login time 7th would silently store it as the latitude.
     */
    public GeoMarkedAttendanceDT(String AtDate, String AtlocationIndex, String Attendencetype,String Employeeindex, String FenceNO, String Isinfence, String Latitude,String LoginTime,String Logno,String Longitude,String Employeename){
        setAtDate(AtDate);
        setAtlocationIndex(AtlocationIndex);
        setAttendencetype(Attendencetype);
        setEmployeeindex(Employeeindex);
        setFenceNO(FenceNO);
        setIsinfence(Isinfence);
        setLatitude(Latitude);
        setLoginTime(LoginTime);
        setLogno(Logno);
        setLongitude(Longitude);
        setEmployeename(Employeename);

    }

    public String getAttendencetype() {
        return Attendencetype;
    }

    public void setAttendencetype(String attendencetype) {
        Attendencetype = attendencetype;
    }

    public String getLoginTime() {
        return LoginTime;
    }

    public void setLoginTime(String loginTime) {
        LoginTime = loginTime;
    }

    public String getAtDate() {
        return atDate;
    }

    public void setAtDate(String atDate) {
        this.atDate = atDate;
    }

    public String getAtlocationIndex() {
        return atlocationIndex;
    }

    public void setAtlocationIndex(String atlocationIndex) {
        this.atlocationIndex = atlocationIndex;
    }

    public String getEmployeeindex() {
        return employeeindex;
    }

    public void setEmployeeindex(String employeeindex) {
        this.employeeindex = employeeindex;
    }

    public String getFenceNO() {
        return fenceNO;
    }

    public void setFenceNO(String fenceNO) {
        this.fenceNO = fenceNO;
    }

    public String getIsinfence() {
        return isinfence;
    }

    public void setIsinfence(String isinfence) {
        this.isinfence = isinfence;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogno() {
        return logno;
    }

    public void setLogno(String logno) {
        this.logno = logno;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }
}
