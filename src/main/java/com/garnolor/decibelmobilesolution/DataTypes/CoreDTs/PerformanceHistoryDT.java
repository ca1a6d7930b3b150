/*
 * Holds one history record for a performance goal, with its update date, updater and a nested
 * update-detail object. Gson fills the @Expose fields from the JSON keys named in each
 * @SerializedName, and extending DataSupport lets LitePal store and query these records. headerId
 * is set only through the full constructor or setHeaderId. Accessors are plain field reads and
 * writes.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * Unlike the goal class, this record also carries description strings for category, status and
 * type alongside their index values.
 */
public class PerformanceHistoryDT extends DataSupport {

    /**
     * updatebyDetail is the only field that is not a string. It is filled from the nested
     * UpdatebyDetail JSON object and is not a constructor parameter, so it stays null unless Gson
     * or setUpdatebyDetail supplies it.
     */
    @Expose
    @SerializedName("UpdatebyDetail")
    private PerformanceHistoryUpdatebyDetail updatebyDetail = null;
    @Expose
    @SerializedName("AppraisalIndex")
    private String appraisalIndex;
    @Expose
    @SerializedName("CommentsLM")
    private String commentsLM;
    @Expose
    @SerializedName("EmployeeIndex")
    private String employeeIndex;
    @Expose
    @SerializedName("GoalCategoryDescription")
    private String goalCategoryDescription;
    @Expose
    @SerializedName("GoalCategoryIndex")
    private String goalCategoryIndex;
    @Expose
    @SerializedName("GoalDescription")
    private String goalDescription;
    @Expose
    @SerializedName("GoalEndDate")
    private String goalEndDate;
    @Expose
    @SerializedName("GoalIndex")
    private String goalIndex;
    @Expose
    @SerializedName("GoalScore")
    private String goalScore;
    @Expose
    @SerializedName("GoalStartDate")
    private String goalStartDate;
    @Expose
    @SerializedName("GoalStatus")
    private String goalStatus;
    @Expose
    @SerializedName("GoalStatusDescription")
    private String goalStatusDescription;
    @Expose
    @SerializedName("GoalTarget")
    private String goalTarget;
    @Expose
    @SerializedName("GoalTitle")
    private String goalTitle;
    @Expose
    @SerializedName("GoalType")
    private String goalType;
    @Expose
    @SerializedName("GoalTypeDescription")
    private String goalTypeDescription;
    @Expose
    @SerializedName("Hno")
    private String hno;
    @Expose
    @SerializedName("IsReadOnly")
    private String isReadOnly;
    @Expose
    @SerializedName("Measure")
    private String measure;
    @Expose
    @SerializedName("ReviewNo")
    private String reviewNo;
    /**
     * updateDate stays the raw string from the JSON; nothing here parses or validates it.
     */
    @Expose
    @SerializedName("UpdateDate")
    private String updateDate;
    @Expose
    @SerializedName("Updateby")
    private String updateby;
    /**
     * headerId has no annotation, so it is not read from any of the keys the annotations name. It
     * is supplied through the constructor or setHeaderId.
     */
    private String headerId;

    /**
     * The no-arg constructor lets Gson and reflective loaders create an empty record and then fill
     * its fields one by one. Every field starts null.
     */
    public PerformanceHistoryDT() {
    }

    /**
     * Takes 23 strings by position and copies each into its field. All are String, so swapped
     * arguments still compile; calls must follow this exact order, which ends with reviewNo,
     * updateDate, updateby and headerId. updatebyDetail is not among the parameters.
     */
    public PerformanceHistoryDT(String appraisalIndex, String commentsLM, String employeeIndex, String goalCategoryDescription, String goalCategoryIndex, String goalDescription, String goalEndDate, String goalIndex, String goalScore, String goalStartDate, String goalStatus, String goalStatusDescription, String goalTarget, String goalTitle, String goalType, String goalTypeDescription, String hno, String isReadOnly, String measure, String reviewNo, String updateDate, String updateby, String headerId) {
        // Null arguments are stored as null; no defaults or checks are applied.
        this.appraisalIndex = appraisalIndex;
        this.commentsLM = commentsLM;
        this.employeeIndex = employeeIndex;
        this.goalCategoryDescription = goalCategoryDescription;
        this.goalCategoryIndex = goalCategoryIndex;
        this.goalDescription = goalDescription;
        this.goalEndDate = goalEndDate;
        this.goalIndex = goalIndex;
        this.goalScore = goalScore;
        this.goalStartDate = goalStartDate;
        this.goalStatus = goalStatus;
        this.goalStatusDescription = goalStatusDescription;
        this.goalTarget = goalTarget;
        this.goalTitle = goalTitle;
        this.goalType = goalType;
        this.goalTypeDescription = goalTypeDescription;
        this.hno = hno;
        this.isReadOnly = isReadOnly;
        this.measure = measure;
        this.reviewNo = reviewNo;
        this.updateDate = updateDate;
        this.updateby = updateby;
        this.headerId = headerId;
    }

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    /**
     * Returns the nested detail object itself, so changes made through it appear in this record.
     */
    public PerformanceHistoryUpdatebyDetail getUpdatebyDetail() {
        return updatebyDetail;
    }

    public void setUpdatebyDetail(PerformanceHistoryUpdatebyDetail updatebyDetail) {
        this.updatebyDetail = updatebyDetail;
    }

    public String getAppraisalIndex() {
        return appraisalIndex;
    }

    public void setAppraisalIndex(String appraisalIndex) {
        this.appraisalIndex = appraisalIndex;
    }

    public String getCommentsLM() {
        return commentsLM;
    }

    public void setCommentsLM(String commentsLM) {
        this.commentsLM = commentsLM;
    }

    public String getEmployeeIndex() {
        return employeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        this.employeeIndex = employeeIndex;
    }

    /**
     * Description and index pairs for category, status and type are stored independently, and
     * nothing keeps them consistent.
     */
    public String getGoalCategoryDescription() {
        return goalCategoryDescription;
    }

    public void setGoalCategoryDescription(String goalCategoryDescription) {
        this.goalCategoryDescription = goalCategoryDescription;
    }

    public String getGoalCategoryIndex() {
        return goalCategoryIndex;
    }

    public void setGoalCategoryIndex(String goalCategoryIndex) {
        this.goalCategoryIndex = goalCategoryIndex;
    }

    public String getGoalDescription() {
        return goalDescription;
    }

    public void setGoalDescription(String goalDescription) {
        this.goalDescription = goalDescription;
    }

    public String getGoalEndDate() {
        return goalEndDate;
    }

    public void setGoalEndDate(String goalEndDate) {
        this.goalEndDate = goalEndDate;
    }

    public String getGoalIndex() {
        return goalIndex;
    }

    public void setGoalIndex(String goalIndex) {
        this.goalIndex = goalIndex;
    }

    public String getGoalScore() {
        return goalScore;
    }

    public void setGoalScore(String goalScore) {
        this.goalScore = goalScore;
    }

    public String getGoalStartDate() {
        return goalStartDate;
    }

    public void setGoalStartDate(String goalStartDate) {
        this.goalStartDate = goalStartDate;
    }

    public String getGoalStatus() {
        return goalStatus;
    }

    public void setGoalStatus(String goalStatus) {
        this.goalStatus = goalStatus;
    }

    public String getGoalStatusDescription() {
        return goalStatusDescription;
    }

    public void setGoalStatusDescription(String goalStatusDescription) {
        this.goalStatusDescription = goalStatusDescription;
    }

    public String getGoalTarget() {
        return goalTarget;
    }

    public void setGoalTarget(String goalTarget) {
        this.goalTarget = goalTarget;
    }

    public String getGoalTitle() {
        return goalTitle;
    }

    public void setGoalTitle(String goalTitle) {
        this.goalTitle = goalTitle;
    }

    public String getGoalType() {
        return goalType;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public String getGoalTypeDescription() {
        return goalTypeDescription;
    }

    public void setGoalTypeDescription(String goalTypeDescription) {
        this.goalTypeDescription = goalTypeDescription;
    }

    public String getHno() {
        return hno;
    }

    public void setHno(String hno) {
        this.hno = hno;
    }

    /**
     * isReadOnly is a string here too, so any test on it is a string comparison made by the
     * caller.
     */
    public String getIsReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(String isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getReviewNo() {
        return reviewNo;
    }

    public void setReviewNo(String reviewNo) {
        this.reviewNo = reviewNo;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * updateby comes from the Updateby key as a plain string. The nested object from
     * UpdatebyDetail is kept separately, and the two are not cross-checked.
     */
    public String getUpdateby() {
        return updateby;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }

}
