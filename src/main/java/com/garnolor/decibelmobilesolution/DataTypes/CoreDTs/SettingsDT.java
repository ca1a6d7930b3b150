/*
 * Stores one setting as a LitePal row that Gson can map from JSON, with each field bound to a key
 * of the same name. A row pairs a setting's index and name with a default value and user values,
 * scoped by employee and project indexes. The class only holds data; saving and lookup go through
 * the methods inherited from DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class SettingsDT extends DataSupport {

    @SerializedName("DefaultValue")
    @Expose
    private String DefaultValue = "";
    /**
     * The employee and project indexes are plain strings, so matching rows on them compares text,
     * not numbers.
     */
    @SerializedName("EmployeeIndex")
    @Expose
    private String EmployeeIndex = "";
    @SerializedName("ProjectIndex")
    @Expose
    private String ProjectIndex = "";
    @SerializedName("SettingIndex")
    @Expose
    private String SettingIndex = "";
    @SerializedName("SettingName")
    @Expose
    private String SettingName = "";
    @SerializedName("SettingUserValues")
    @Expose
    private String SettingUserValues = "";


    /**
     * Assigns every field through its setter, in declaration order. Arguments are stored
     * unchanged, so passing null replaces the empty-string default with null.
     */
    public SettingsDT(String DefaultValue, String EmployeeIndex,
                      String ProjectIndex, String SettingIndex,
                      String SettingName, String SettingUserValues) {
        this.setDefaultValue(DefaultValue);
        this.setEmployeeIndex(EmployeeIndex);
        this.setProjectIndex(ProjectIndex);
        this.setSettingIndex(SettingIndex);
        this.setSettingName(SettingName);
        this.setSettingUserValues(SettingUserValues);
    }

    public String getDefaultValue() {
        return DefaultValue;
    }


    public void setDefaultValue(String DefaultValue) {
        this.DefaultValue = DefaultValue;
    }


    public String getEmployeeIndex() {
        return EmployeeIndex;
    }


    public void setEmployeeIndex(String EmployeeIndex) {
        this.EmployeeIndex = EmployeeIndex;
    }


    public String getProjectIndex() {
        return ProjectIndex;
    }


    public void setProjectIndex(String ProjectIndex) {
        this.ProjectIndex = ProjectIndex;
    }


    public String getSettingIndex() {
        return SettingIndex;
    }


    public void setSettingIndex(String SettingIndex) {
        this.SettingIndex = SettingIndex;
    }


    public String getSettingName() {
        return SettingName;
    }


    public void setSettingName(String SettingName) {
        this.SettingName = SettingName;
    }


    public String getSettingUserValues() {
        return SettingUserValues;
    }


    public void setSettingUserValues(String SettingUserValues) {
        this.SettingUserValues = SettingUserValues;
    }

}
