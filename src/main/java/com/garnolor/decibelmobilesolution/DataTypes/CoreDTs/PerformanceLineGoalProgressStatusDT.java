/*
 * Holds one goal progress status entry that can be stored locally through LitePal's DataSupport
 * base. Four fields are read by Gson from named JSON keys. The other four, period and the three
 * goal index fields, have no annotation, so they are normally filled through the setters or the
 * full constructor. Each value is a string, and nothing here checks or converts it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceLineGoalProgressStatusDT extends DataSupport {

    @SerializedName("ClientIndex")
    @Expose
    private String clientIndex;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("GoalStatus")
    @Expose
    private String goalStatus;
    /**
     * Kept as a String rather than a boolean, so whatever flag text arrives is stored unchanged
     * and any test on it must compare text.
     */
    @SerializedName("IsEmployeeGoalProgressStatus")
    @Expose
    private String isEmployeeGoalProgressStatus;

    private String period;
    private String goalTypeIndex;
    private String goalSubTypeIndex;
    private String goalSubTypeGoalIndex;

    public PerformanceLineGoalProgressStatusDT() {
    }

    /**
     * Takes the four JSON-backed values first and the four context values after, in declaration
     * order. Because all are strings, the compiler cannot catch a misordered argument.
     */
    public PerformanceLineGoalProgressStatusDT(String clientIndex, String description, String goalStatus, String isEmployeeGoalProgressStatus, String period, String goalTypeIndex, String goalSubTypeIndex, String goalSubTypeGoalIndex) {
        this.clientIndex = clientIndex;
        this.description = description;
        this.goalStatus = goalStatus;
        this.isEmployeeGoalProgressStatus = isEmployeeGoalProgressStatus;
        this.period = period;
        this.goalTypeIndex = goalTypeIndex;
        this.goalSubTypeIndex = goalSubTypeIndex;
        this.goalSubTypeGoalIndex = goalSubTypeGoalIndex;
    }

    public String getIsEmployeeGoalProgressStatus() {
        return isEmployeeGoalProgressStatus;
    }

    public void setIsEmployeeGoalProgressStatus(String isEmployeeGoalProgressStatus) {
        this.isEmployeeGoalProgressStatus = isEmployeeGoalProgressStatus;
    }

    public String getClientIndex() {
        return clientIndex;
    }

    public void setClientIndex(String clientIndex) {
        this.clientIndex = clientIndex;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoalStatus() {
        return goalStatus;
    }

    public void setGoalStatus(String goalStatus) {
        this.goalStatus = goalStatus;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getGoalTypeIndex() {
        return goalTypeIndex;
    }

    public void setGoalTypeIndex(String goalTypeIndex) {
        this.goalTypeIndex = goalTypeIndex;
    }

    public String getGoalSubTypeIndex() {
        return goalSubTypeIndex;
    }

    public void setGoalSubTypeIndex(String goalSubTypeIndex) {
        this.goalSubTypeIndex = goalSubTypeIndex;
    }

    public String getGoalSubTypeGoalIndex() {
        return goalSubTypeGoalIndex;
    }

    public void setGoalSubTypeGoalIndex(String goalSubTypeGoalIndex) {
        this.goalSubTypeGoalIndex = goalSubTypeGoalIndex;
    }
}
