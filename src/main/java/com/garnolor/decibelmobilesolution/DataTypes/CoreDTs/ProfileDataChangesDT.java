/*
 * Describes one record of a profile data change as a plain holder of seven strings, mapped from
 * JSON by the Gson annotations and stored through LitePal. The only constructor sets every field
 * from its arguments through the setters. No field is encrypted or checked.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ProfileDataChangesDT extends DataSupport {

    /**
     * Every field defaults to "", but the constructor replaces each with its argument, so a null
     * argument leaves that field null.
     */
    @Expose
    @SerializedName("EmployeeIndex")
    private String EmployeeIndex = "";
    @Expose
    @SerializedName("EmployeeName")
    private String EmployeeName = "";
    @Expose
    @SerializedName("EnteredBy")
    private String EnteredBy = "";
    @Expose
    @SerializedName("EnteredOn")
    private String EnteredOn = "";
    /**
     * The JSON key is lower-case ssindex; the constructor fills it from its SSIndex argument.
     */
    @Expose
    @SerializedName("ssindex")
    private String ssindex = "";
    @Expose
    @SerializedName("Status")
    private String Status = "";
    /**
     * The field is named UpdateOn but read from the JSON key Updated.
     */
    @Expose
    @SerializedName("Updated")
    private String UpdateOn = "";


    /**
     * The EnteredOnExcel argument is stored in EnteredOn; the other arguments go to the fields of
     * the same name.
     */
    public ProfileDataChangesDT(String EmployeeIndex, String EmployeeName, String EnteredBy, String EnteredOnExcel, String SSIndex, String Status, String UpdateOn) {
        setEmployeeIndex(EmployeeIndex);
        setEmployeeName(EmployeeName);
        setEnteredBy(EnteredBy);
        setEnteredOn(EnteredOnExcel);
        setSsindex(SSIndex);
        setStatus(Status);
        setUpdateOn(UpdateOn);
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getEnteredBy() {
        return EnteredBy;
    }

    public void setEnteredBy(String enteredBy) {
        EnteredBy = enteredBy;
    }

    public String getEnteredOn() {
        return EnteredOn;
    }

    public void setEnteredOn(String enteredOn) {
        EnteredOn = enteredOn;
    }

    public String getSsindex() {
        return ssindex;
    }

    public void setSsindex(String ssindex) {
        this.ssindex = ssindex;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUpdateOn() {
        return UpdateOn;
    }

    public void setUpdateOn(String updateOn) {
        UpdateOn = updateOn;
    }
}
