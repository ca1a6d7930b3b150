/*
 * Holds a HeaderGDT message whose JSON "body" is a single PerformanceFormPostRequestDT from the
 * Performance package.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.Performance.PerformanceFormPostRequestDT;

public class PerformanceFormPostRequestGDT extends HeaderGDT {

    /**
     * Has no initializer, so it stays null unless "body" is read into it; check the getter's
     * result before use.
     */
    @Expose
    @SerializedName("body")
    private PerformanceFormPostRequestDT performanceFormPostRequestDT;

    public PerformanceFormPostRequestDT getPerformanceFormPostRequestDT() {
        return performanceFormPostRequestDT;
    }
}
