/*
 * Holds one key measure of a performance goal, with its description, index and value read from
 * JSON under the "GoalKeyMeasure…" keys. As a LitePal DataSupport model it can also be stored as a
 * local table row. The caller fills four extra linking fields through the constructor or the
 * setters. The period and the parent sub-type and goal indexes are saved with each row, so stored
 * measures can later be found again by those keys.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceUserGoalKeyMeasureDTinGoalDT extends DataSupport{

    /**
     * The three annotated fields are the only ones mapped to explicit JSON keys. Gson matches
     * these keys by exact, case-sensitive name.
     */
    @Expose
    @SerializedName("GoalKeyMeasureDesc")
    private String goalKeyMeasureDesc;
    @Expose
    @SerializedName("GoalKeyMeasureIndex")
    private String goalKeyMeasureIndex;
    @Expose
    @SerializedName("GoalKeyMeasureValue")
    private String goalKeyMeasureValue;

    private String period;
    private String goalSubTypeIndex;
    private String goalSubTypeGoalIndex;

    private String performanceGoalsInPerformanceGoalSubTypeDTIndex;

    public String getPerformanceGoalsInPerformanceGoalSubTypeDTIndex() {
        return performanceGoalsInPerformanceGoalSubTypeDTIndex;
    }

    public void setPerformanceGoalsInPerformanceGoalSubTypeDTIndex(String performanceGoalsInPerformanceGoalSubTypeDTIndex) {
        this.performanceGoalsInPerformanceGoalSubTypeDTIndex = performanceGoalsInPerformanceGoalSubTypeDTIndex;
    }

    /**
     * The parameters are all Strings and are assigned by position, so passing two of them in the
     * wrong order compiles but silently swaps the stored values.
     */
    public PerformanceUserGoalKeyMeasureDTinGoalDT(String goalKeyMeasureDesc, String goalKeyMeasureIndex, String goalKeyMeasureValue, String period, String goalSubTypeIndex, String goalSubTypeGoalIndex, String performanceGoalsInPerformanceGoalSubTypeDTIndex) {
        this.goalKeyMeasureDesc = goalKeyMeasureDesc;
        this.goalKeyMeasureIndex = goalKeyMeasureIndex;
        this.goalKeyMeasureValue = goalKeyMeasureValue;
        this.period = period;
        this.goalSubTypeIndex = goalSubTypeIndex;
        this.goalSubTypeGoalIndex = goalSubTypeGoalIndex;
        this.performanceGoalsInPerformanceGoalSubTypeDTIndex = performanceGoalsInPerformanceGoalSubTypeDTIndex;
    }

    public String getGoalKeyMeasureDesc() {
        return goalKeyMeasureDesc;
    }

    public void setGoalKeyMeasureDesc(String goalKeyMeasureDesc) {
        this.goalKeyMeasureDesc = goalKeyMeasureDesc;
    }

    public String getGoalKeyMeasureIndex() {
        return goalKeyMeasureIndex;
    }

    public void setGoalKeyMeasureIndex(String goalKeyMeasureIndex) {
        this.goalKeyMeasureIndex = goalKeyMeasureIndex;
    }

    public String getGoalKeyMeasureValue() {
        return goalKeyMeasureValue;
    }

    public void setGoalKeyMeasureValue(String goalKeyMeasureValue) {
        this.goalKeyMeasureValue = goalKeyMeasureValue;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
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
