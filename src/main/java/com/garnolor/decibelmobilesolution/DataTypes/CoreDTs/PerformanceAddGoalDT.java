/*
 * Groups three lists read from one JSON object under the keys GoalKeyMeasure, GoalType and Period
 * into differently named ArrayList fields. The class does not extend DataSupport, so it serves
 * only as a Gson container and is not stored by LitePal. How each list entry is parsed depends on
 * its element class.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PerformanceAddGoalDT
{
    /**
     * The implicit no-arg constructor runs these initializers, so a key missing from the JSON
     * leaves an empty list rather than null.
     */
    @Expose
    @SerializedName("GoalKeyMeasure")
    private ArrayList<PerformanceGoalFormKeyMeasuresDT> performanceGoalFormKeyMeasuresDTS=new ArrayList<>();

    @Expose
    @SerializedName("GoalType")
    private ArrayList<PerformanceGoalTypeDT> performanceGoalTypeDTS=new ArrayList<>();

    @Expose
    @SerializedName("Period")
    private ArrayList<PerformancePeriodDT> performancePeriodDTS =new ArrayList<>();

    /**
     * Getters return the field itself, so a caller's additions change this object's list. Setters
     * replace the reference without copying.
     */
    public ArrayList<PerformanceGoalFormKeyMeasuresDT> getPerformanceGoalFormKeyMeasuresDTS() {
        return performanceGoalFormKeyMeasuresDTS;
    }

    public void setPerformanceGoalFormKeyMeasuresDTS(ArrayList<PerformanceGoalFormKeyMeasuresDT> performanceGoalFormKeyMeasuresDTS) {
        this.performanceGoalFormKeyMeasuresDTS = performanceGoalFormKeyMeasuresDTS;
    }

    public ArrayList<PerformanceGoalTypeDT> getPerformanceGoalTypeDTS() {
        return performanceGoalTypeDTS;
    }

    public void setPerformanceGoalTypeDTS(ArrayList<PerformanceGoalTypeDT> performanceGoalTypeDTS) {
        this.performanceGoalTypeDTS = performanceGoalTypeDTS;
    }

    public ArrayList<PerformancePeriodDT> getPerformancePeriodDTS() {
        return performancePeriodDTS;
    }

    public void setPerformancePeriodDTS(ArrayList<PerformancePeriodDT> performancePeriodDTS) {
        this.performancePeriodDTS = performancePeriodDTS;
    }
}
