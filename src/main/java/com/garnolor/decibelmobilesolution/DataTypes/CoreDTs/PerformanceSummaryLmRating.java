/*
 * Holds one line manager rating option as a rate number and a description. Gson reads them from
 * the GoalRateNo and LmRatingDesc JSON keys, and LitePal's DataSupport base lets the option be
 * stored locally.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceSummaryLmRating  extends DataSupport{

    /**
     * Uses the same field name, LM_goalRateNo, as PerformanceSummaryPostDT, while the JSON key is
     * shared with the employee rating class.
     */
    @SerializedName("GoalRateNo")
    @Expose
    private String LM_goalRateNo;

    @SerializedName("LmRatingDesc")
    @Expose
    private String lmRatingDesc;


    public PerformanceSummaryLmRating(){

    }

    /**
     * Takes the rate number first and the description second, the reverse of
     * PerformanceSummaryEmpRating's constructor.
     */
    public PerformanceSummaryLmRating(String LM_goalRateNo, String lmRatingDesc) {
        this.LM_goalRateNo = LM_goalRateNo;
        this.lmRatingDesc = lmRatingDesc;
    }

    public String getLM_goalRateNo() {
        return LM_goalRateNo;
    }

    public void setLM_goalRateNo(String LM_goalRateNo) {
        this.LM_goalRateNo = LM_goalRateNo;
    }

    public String getLmRatingDesc() {
        return lmRatingDesc;
    }

    public void setLmRatingDesc(String lmRatingDesc) {
        this.lmRatingDesc = lmRatingDesc;
    }
}
