/*
 * Holds a HeaderGDT message whose JSON "body" array becomes a list of PerformanceHistoryDT
 * entries, exposed through a getter and setter.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHistoryDT;

import java.util.ArrayList;
import java.util.List;

public class PerformanceHistoryGDT extends HeaderGDT{

    /**
     * Starts as an empty list, so a missing "body" gives zero entries.
     */
    @Expose
    @SerializedName("body")
    private List<PerformanceHistoryDT> performanceHistoryDT=new ArrayList<>();

    public List<PerformanceHistoryDT> getPerformanceHistoryDT() {
        return performanceHistoryDT;
    }

    /**
     * Replaces the list reference; passing null makes the getter return null, and a list passed in
     * is shared, not copied.
     */
    public void setPerformanceHistoryDT(List<PerformanceHistoryDT> performanceHistoryDT) {
        this.performanceHistoryDT = performanceHistoryDT;
    }
}
