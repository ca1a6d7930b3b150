/*
 * Describes one appraisal period with string fields that Gson maps from JSON: index, status, type
 * and its description, start and end dates, year, review number and lock flag. It also holds a
 * nested list of PerformanceGoalTypeDT read from the GoalType key. It extends LitePal's
 * DataSupport so a period can be saved locally. Neither constructor sets the goal type list. It is
 * filled only when Gson parses a GoalType array or a caller passes one to setGoalTypeDTs.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class PerformancePeriodDT extends DataSupport {
    @SerializedName("AppraisalIndex")
    @Expose
    private String appraisalIndex;
    @SerializedName("AppraisalStatus")
    @Expose
    private String appraisalStatus;
    /**
     * Starts null and stays null when the JSON has no GoalType key, so callers must check for null
     * before iterating.
     */
    @SerializedName("GoalType")
    @Expose
    private ArrayList<PerformanceGoalTypeDT> goalTypeDTs = null;

    @SerializedName("PeriodEndDate")
    @Expose
    private String periodEndDate;
    @SerializedName("PeriodStartDate")
    @Expose
    private String periodStartDate;
    @SerializedName("Year")
    @Expose
    private String year;
    @SerializedName("ReviewNo")
    @Expose
    private String reviewNo;
    /**
     * The JSON key is lower-case isLock while the field is IsLock. The annotation makes Gson match
     * them, and getIsLock/setIsLock read and write this field.
     */
    @SerializedName("isLock")
    @Expose
    private String IsLock;
    @SerializedName("AppraisalType")
    @Expose
    private String appraisalType;

    @SerializedName("AppraisalTypeDesc")
    @Expose
    private String appraisalTypeDesc;

    /**
     * Sets only year and leaves every other field null, including the goal type list.
     */
    public PerformancePeriodDT(String year) {
        this.year = year;
    }

    /**
     * Parameter order differs from field order: appraisalType and appraisalTypeDesc come right
     * after appraisalStatus, before the dates. The goal type list is not a parameter and is
     * explicitly set to null.
     */
    public PerformancePeriodDT(String appraisalIndex, String appraisalStatus, String appraisalType,String appraisalTypeDesc, String periodEndDate, String periodStartDate, String year, String reviewNo, String isLock) {
        this.appraisalIndex = appraisalIndex;
        this.appraisalStatus = appraisalStatus;
        this.goalTypeDTs = null;
        this.periodEndDate = periodEndDate;
        this.periodStartDate = periodStartDate;
        this.year = year;
        this.reviewNo = reviewNo;
        this.IsLock = isLock;
        this.appraisalType=appraisalType;
        this.appraisalTypeDesc=appraisalTypeDesc;
    }

    public String getAppraisalType() {
        return appraisalType;
    }

    public void setAppraisalType(String appraisalType) {
        this.appraisalType = appraisalType;
    }

    public String getAppraisalTypeDesc() {
        return appraisalTypeDesc;
    }

    public void setAppraisalTypeDesc(String appraisalTypeDesc) {
        this.appraisalTypeDesc = appraisalTypeDesc;
    }

    public String getAppraisalStatus() {
        return appraisalStatus;
    }

    public void setAppraisalStatus(String appraisalStatus) {
        this.appraisalStatus = appraisalStatus;
    }

    public String getIsLock() {
        return IsLock;
    }

    public void setIsLock(String isLock) {
        IsLock = isLock;
    }

    public String getAppraisalIndex() {
        return appraisalIndex;
    }

    public void setAppraisalIndex(String appraisalIndex) {
        this.appraisalIndex = appraisalIndex;
    }

    public ArrayList<PerformanceGoalTypeDT> getGoalTypeDTs() {
        return goalTypeDTs;
    }

    public void setGoalTypeDTs(ArrayList<PerformanceGoalTypeDT> goalTypeDTs) {
        this.goalTypeDTs = goalTypeDTs;
    }

    public String getPeriodEndDate() {
        return periodEndDate;
    }

    public void setPeriodEndDate(String periodEndDate) {
        this.periodEndDate = periodEndDate;
    }

    public String getPeriodStartDate() {
        return periodStartDate;
    }

    public void setPeriodStartDate(String periodStartDate) {
        this.periodStartDate = periodStartDate;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getReviewNo() {
        return reviewNo;
    }

    public void setReviewNo(String reviewNo) {
        this.reviewNo = reviewNo;
    }
}
