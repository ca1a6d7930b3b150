/*
 * Describes one goal subtype: its description and index, the index of its parent goal type, the
 * goals listed under it, and period, lock flag and appraisal values kept alongside. Gson
 * annotations map the JSON keys GoalSubTypeDesc, GoalSubTypeIndex and Goals onto three fields. The
 * other fields have no annotations and get their values from the constructors or setters.
 * Extending DataSupport lets the same object also be stored as a LitePal record.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class PerformanceGoalSubTypeDT extends DataSupport {
    @Expose
    @SerializedName("GoalSubTypeDesc")
    private String goalSubTypeDesc;
    @Expose
    @SerializedName("GoalSubTypeIndex")
    private String goalSubTypeIndex;
    /**
     * Has no annotations. Under default Gson settings it would only match a JSON key spelled
     * exactly goalTypeIndex, and with Expose filtering it is never read from JSON at all.
     */
    private String goalTypeIndex;
    /**
     * Starts as null, so the getter returns null rather than an empty list when the JSON had no
     * Goals key and no setter was called.
     */
    @Expose
    @SerializedName("Goals")
    private ArrayList<PerformanceGoalsDTInPerformanceGoalSubTypeDT> performanceGoalsDTInPerformanceGoalSubTypeDT = null;
    /**
     * isLocable is held as a String, not a boolean, and nothing in this class interprets its
     * value.
     */
    private String period, isLocable,
            appraisalIndex, appraisalType, appraisalTypeDec;

    /**
     * Three-argument form leaves period, isLocable, the appraisal fields and the goals list null.
     */
    public PerformanceGoalSubTypeDT(String goalSubTypeDesc, String goalSubTypeIndex, String goalTypeIndex) {
        this.goalSubTypeDesc = goalSubTypeDesc;
        this.goalSubTypeIndex = goalSubTypeIndex;
        this.goalTypeIndex = goalTypeIndex;
    }

    /**
     * Full form: sets every field except the goals list, which stays null until
     * setPerformanceGoalsDTInPerformanceGoalSubTypeDT or JSON parsing fills it.
     */
    public PerformanceGoalSubTypeDT(String goalSubTypeDesc, String goalSubTypeIndex, String goalTypeIndex, String period, String isLocable, String appraisalIndex, String appraisalType, String appraisalTypeDec) {
        this.goalSubTypeDesc = goalSubTypeDesc;
        this.goalSubTypeIndex = goalSubTypeIndex;
        this.goalTypeIndex = goalTypeIndex;
        this.period = period;
        this.isLocable = isLocable;
        this.appraisalIndex = appraisalIndex;
        this.appraisalType = appraisalType;
        this.appraisalTypeDec = appraisalTypeDec;
    }

    public String getAppraisalIndex() {
        return appraisalIndex;
    }

    public void setAppraisalIndex(String appraisalIndex) {
        this.appraisalIndex = appraisalIndex;
    }

    public String getAppraisalType() {
        return appraisalType;
    }

    public void setAppraisalType(String appraisalType) {
        this.appraisalType = appraisalType;
    }

    public String getAppraisalTypeDec() {
        return appraisalTypeDec;
    }

    public void setAppraisalTypeDec(String appraisalTypeDec) {
        this.appraisalTypeDec = appraisalTypeDec;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getGoalSubTypeDesc() {
        return goalSubTypeDesc;
    }

    public void setGoalSubTypeDesc(String goalSubTypeDesc) {
        this.goalSubTypeDesc = goalSubTypeDesc;
    }

    public String getIsLocable() {
        return isLocable;
    }

    public void setIsLocable(String isLocable) {
        this.isLocable = isLocable;
    }

    public String getGoalSubTypeIndex() {
        return goalSubTypeIndex;
    }

    public void setGoalSubTypeIndex(String goalSubTypeIndex) {
        this.goalSubTypeIndex = goalSubTypeIndex;
    }

    public String getGoalTypeIndex() {
        return goalTypeIndex;
    }

    public void setGoalTypeIndex(String goalTypeIndex) {
        this.goalTypeIndex = goalTypeIndex;
    }

    /**
     * Returns the stored list object itself, so changes a caller makes through it change this
     * subtype's goals.
     */
    public ArrayList<PerformanceGoalsDTInPerformanceGoalSubTypeDT> getPerformanceGoalsDTInPerformanceGoalSubTypeDT() {
        return performanceGoalsDTInPerformanceGoalSubTypeDT;
    }

    public void setPerformanceGoalsDTInPerformanceGoalSubTypeDT(ArrayList<PerformanceGoalsDTInPerformanceGoalSubTypeDT> performanceGoalsDTInPerformanceGoalSubTypeDT) {
        this.performanceGoalsDTInPerformanceGoalSubTypeDT = performanceGoalsDTInPerformanceGoalSubTypeDT;
    }
}
