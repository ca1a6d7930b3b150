/*
 * Holds a HeaderGDT message whose JSON "body" is a single PerformanceEvaluationSummaryModalDT; the
 * getter and setter read or swap that one object.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationSummaryModalDT;

public class PerformanceEvaluationSummaryModalGDT extends HeaderGDT {

    /**
     * Starts as a fresh instance, so the getter has an object when "body" is absent; only a setter
     * call with null makes it null.
     */
    @Expose
    @SerializedName("body")
    private PerformanceEvaluationSummaryModalDT performanceEvaluationSummaryModalDT=new PerformanceEvaluationSummaryModalDT();

    public PerformanceEvaluationSummaryModalDT getPerformanceEvaluationSummaryModalDT() {
        return performanceEvaluationSummaryModalDT;
    }

    /**
     * Stores the given reference as is, so later changes made through that reference are visible
     * here.
     */
    public void setPerformanceEvaluationSummaryModalDT(PerformanceEvaluationSummaryModalDT performanceEvaluationSummaryModalDT) {
        this.performanceEvaluationSummaryModalDT = performanceEvaluationSummaryModalDT;
    }
}
