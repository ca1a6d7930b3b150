/*
 * Records one goal progress status as eight Strings. Four come from JSON through @SerializedName
 * keys. The other four, period, goalTypeIndex, goalSubTypeIndex and goalSubTypeGoalIndex, have no
 * Gson annotations and are set in code. Because the class extends DataSupport, LitePal can store
 * all eight as columns, so each stored row keeps the period and goal indices supplied alongside
 * the JSON values.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceEmpGoalProgressStatusDT extends DataSupport {

    @Expose
    @SerializedName("ClientIndex")
    private String clientIndex;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("GoalStatus")
    private String goalStatus;

    /**
     * The flag is kept as the String the JSON carries, not as a boolean, so callers must compare
     * its text.
     */
    @Expose
    @SerializedName("IsEmployeeGoalProgressStatus")
    private String isEmployeeGoalProgressStatus;

    private String period;
    private String goalTypeIndex;
    private String goalSubTypeIndex;
    private String goalSubTypeGoalIndex;
    /**
     * Gson uses this constructor, so all eight fields start null. The four unannotated ones still
     * need setters after parsing.
     */
    public PerformanceEmpGoalProgressStatusDT()
    {

    }
    /**
     * The arguments list the four JSON fields first, then period and the three goal indices. All
     * are Strings, so the compiler does not catch arguments given in the wrong order.
     */
    public PerformanceEmpGoalProgressStatusDT(String clientIndex, String description, String goalStatus, String isEmployeeGoalProgressStatus,String period,String goalTypeIndex,String goalSubTypeIndex,String goalSubTypeGoalIndex) {
        this.clientIndex = clientIndex;
        this.description = description;
        this.goalStatus = goalStatus;
        this.isEmployeeGoalProgressStatus = isEmployeeGoalProgressStatus;
        this.period=period;
        this.goalTypeIndex=goalTypeIndex;
        this.goalSubTypeIndex=goalSubTypeIndex;
        this.goalSubTypeGoalIndex=goalSubTypeGoalIndex;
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
