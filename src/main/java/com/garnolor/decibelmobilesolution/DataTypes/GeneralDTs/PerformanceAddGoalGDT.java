/*
 * Holds a HeaderGDT message whose JSON "body" is a single PerformanceAddGoalDT, which can be read
 * or replaced.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceAddGoalDT;

public class PerformanceAddGoalGDT extends HeaderGDT{

    /**
     * Starts with a fresh PerformanceAddGoalDT, so the getter is non-null until the setter is
     * given null.
     */
    @Expose
    @SerializedName("body")
    private PerformanceAddGoalDT performanceAddGoalDT=new PerformanceAddGoalDT();

    public PerformanceAddGoalDT getPerformanceAddGoalDT() {
        return performanceAddGoalDT;
    }

    /**
     * Replaces the whole body object reference rather than copying values into the existing one.
     */
    public void setPerformanceAddGoalDT(PerformanceAddGoalDT performanceAddGoalDT) {
        this.performanceAddGoalDT = performanceAddGoalDT;
    }
}
