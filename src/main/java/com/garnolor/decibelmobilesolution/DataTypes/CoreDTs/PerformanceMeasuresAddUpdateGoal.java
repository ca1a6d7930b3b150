/*
 * Carries one goal measure as a description and an index, which Gson maps to the GoalMeasuresDesc
 * and GoalMeasuresIndex JSON keys. Unlike its neighbours it does not extend DataSupport, so
 * LitePal does not store it as a model of its own.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PerformanceMeasuresAddUpdateGoal {

    @SerializedName("GoalMeasuresDesc")
    @Expose
    private String goalMeasuresDesc;
    @SerializedName("GoalMeasuresIndex")
    @Expose
    private String goalMeasuresIndex;

    public PerformanceMeasuresAddUpdateGoal() {
    }

    /**
     * Takes the description first and the index second; since both are strings, a swap compiles
     * unnoticed.
     */
    public PerformanceMeasuresAddUpdateGoal(String goalMeasuresDesc, String goalMeasuresIndex) {
        this.goalMeasuresDesc = goalMeasuresDesc;
        this.goalMeasuresIndex = goalMeasuresIndex;
    }

    public String getGoalMeasuresDesc() {
        return goalMeasuresDesc;
    }

    public void setGoalMeasuresDesc(String goalMeasuresDesc) {
        this.goalMeasuresDesc = goalMeasuresDesc;
    }

    public String getGoalMeasuresIndex() {
        return goalMeasuresIndex;
    }

    public void setGoalMeasuresIndex(String goalMeasuresIndex) {
        this.goalMeasuresIndex = goalMeasuresIndex;
    }

}
