/*
 * Carries one goal's fields, each as a string, plus a list of measure entries, for Gson to write
 * to or read from JSON. Every field is bound to a capitalised JSON key by @SerializedName and
 * marked @Expose. An object can be filled at once through the full constructor, or built empty and
 * filled field by field through the setters.
 */
package com.garnolor.decibelmobilesolution.Performance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceMeasuresAddUpdateGoal;

import java.util.List;

public class PerformanceFormPostRequestDT {

    /**
     * Status is set only through setStatus; neither constructor assigns it, so it stays null
     * unless set.
     */
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("EmployeeIndex")
    @Expose
    private String EmployeeIndex;
    @SerializedName("GoalType")
    @Expose
    private String GoalType;
    @SerializedName("GoalTitle")
    @Expose
    private String GoalTitle;
    @SerializedName("Description")
    @Expose
    private String Description;
    /**
     * Dates are kept as strings, so their format is whatever the caller supplies; nothing here
     * parses or checks them.
     */
    @SerializedName("FromDate")
    @Expose
    private String FromDate;
    @SerializedName("ToDate")
    @Expose
    private String ToDate;
    @SerializedName("AppraisalIndex")
    @Expose
    private String AppraisalIndex;
    @SerializedName("GoalTarget")
    @Expose
    private String GoalTarget;
    @SerializedName("GoalIndex")
    @Expose
    private String GoalIndex;
    @SerializedName("GoalCategoryIndex")
    @Expose
    private String GoalCategoryIndex;
    @SerializedName("ReviewNo")
    @Expose
    private String ReviewNo;
    @SerializedName("UpdateBy")
    @Expose
    private String UpdateBy;
    @SerializedName("Signature")
    @Expose
    private String Signature;
    /**
     * Serialized as a JSON array under the key Measure, one element per entry; a null list is left
     * out under Gson's default settings.
     */
    @SerializedName("Measure")
    @Expose
    private List<PerformanceMeasuresAddUpdateGoal> Measure;

    /**
     * Lets an empty request be built and filled through setters, and gives Gson a constructor to
     * use when reading JSON.
     */
    public PerformanceFormPostRequestDT() {

    }

    /**
     * Fills every field except Status in one call; the parameters follow the field order, and all
     * of them are strings except the last.
     */
    public PerformanceFormPostRequestDT(String employeeIndex, String goalType, String goalTitle, String description, String fromDate, String toDate, String appraisalIndex, String goalTarget, String goalIndex, String goalCategoryIndex, String reviewNo, String updateBy, String signature, List<PerformanceMeasuresAddUpdateGoal> measure) {
        EmployeeIndex = employeeIndex;
        GoalType = goalType;
        GoalTitle = goalTitle;
        Description = description;
        FromDate = fromDate;
        ToDate = toDate;
        AppraisalIndex = appraisalIndex;
        GoalTarget = goalTarget;
        GoalIndex = goalIndex;
        GoalCategoryIndex = goalCategoryIndex;
        ReviewNo = reviewNo;
        UpdateBy = updateBy;
        Signature = signature;
        // The measure list is stored by reference, so changes the caller makes to it before
        // serialization appear in the JSON.
        Measure = measure;
    }


    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getGoalType() {
        return GoalType;
    }

    public void setGoalType(String goalType) {
        GoalType = goalType;
    }

    public String getGoalTitle() {
        return GoalTitle;
    }

    public void setGoalTitle(String goalTitle) {
        GoalTitle = goalTitle;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getAppraisalIndex() {
        return AppraisalIndex;
    }

    public void setAppraisalIndex(String appraisalIndex) {
        AppraisalIndex = appraisalIndex;
    }

    public String getGoalTarget() {
        return GoalTarget;
    }

    public void setGoalTarget(String goalTarget) {
        GoalTarget = goalTarget;
    }

    public String getGoalIndex() {
        return GoalIndex;
    }

    public void setGoalIndex(String goalIndex) {
        GoalIndex = goalIndex;
    }

    public String getGoalCategoryIndex() {
        return GoalCategoryIndex;
    }

    public void setGoalCategoryIndex(String goalCategoryIndex) {
        GoalCategoryIndex = goalCategoryIndex;
    }

    public String getReviewNo() {
        return ReviewNo;
    }

    public void setReviewNo(String reviewNo) {
        ReviewNo = reviewNo;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PerformanceMeasuresAddUpdateGoal> getMeasure() {
        return Measure;
    }

    public void setMeasure(List<PerformanceMeasuresAddUpdateGoal> measure) {
        Measure = measure;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }



}
