/*
 * Holds one performance goal under a goal sub-type, filled from server JSON by Gson and storable
 * locally through LitePal. The annotated fields take their values from the JSON keys named in each
 * @SerializedName. Five of them are lists of related records: two progress-status lists, two
 * rating lists and the goal's key measures. The unannotated strings at the end have no JSON key,
 * so they are set only through the constructor or setters. Every accessor reads or writes one
 * field with no checks.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport gives instances LitePal's save and query methods, so the same object can
 * be parsed from JSON and also written to the local database.
 */
public class PerformanceGoalsDTInPerformanceGoalSubTypeDT extends DataSupport {

    /**
     * The five list fields start null and the constructor never touches them. Each stays null
     * until Gson finds its JSON key or a setter is called, so readers must null-check before
     * iterating.
     */
    @Expose
    @SerializedName("EmpGoalProgressStatusDDL")
    private ArrayList<PerformanceEmpGoalProgressStatusDT> performanceEmpGoalProgressStatusDT = null;

    @Expose
    @SerializedName("EmployeeGoalRatingDDL")
    private ArrayList<PerformanceEvaluationEmployeeGoalRatingDT> performanceEvaluationEmployeeGoalRatingDT = null;

    @Expose
    @SerializedName("LMGoalProgressStatusDDL")
    private ArrayList <PerformanceLineGoalProgressStatusDT> performanceLineGoalProgressStatusDT = null;


    @Expose
    @SerializedName("LMGoalRatingDDL")
    private ArrayList<PerformanceEvaluationLineGoalRatingDT> performanceEvaluationLineGoalRatingDT = null;

    /**
     * goalKeyMeasure reads the JSON key UserGoalKeyMeasure, not its own name. Renaming the field
     * leaves parsing unchanged, while editing the annotation string changes which key is read.
     */
    @Expose
    @SerializedName("UserGoalKeyMeasure")
    private ArrayList<PerformanceUserGoalKeyMeasureDTinGoalDT> goalKeyMeasure = null;

    /**
     * All scalar values, including dates, score, target and the read-only flag, are kept as
     * strings. This class does no parsing or validation on them.
     */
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
    @SerializedName("GoalTarget")
    private String goalTarget;
    @Expose
    @SerializedName("GoalTitle")
    private String goalTitle;
    @Expose
    @SerializedName("GoalType")
    private String goalType;
    @Expose
    @SerializedName("IsReadOnly")
    private String isReadOnly;
    /**
     * The field is spelled with a capital M, while the constructor parameter and setter use
     * measure. Gson matches on the annotation key, so the spelling matters only to code that
     * reaches the field by its name.
     */
    @Expose
    @SerializedName("Measure")
    private String Measure;

    /**
     * From here on the fields carry no Gson annotations and no JSON key of their own, so they are
     * filled locally. Their empty-string initializers run only when the constructor runs. The
     * class has no no-arg constructor, so Gson allocates instances without running initializers,
     * and an object built straight from JSON holds null in these fields rather than "".
     */
    private String period = "";
    private String goalsSubTypeIndex = "";
    private String goalsTypeIndex = "";

    private String goalTypeDescription = "";
    private String goalSubTypeDescription = "";

    private String reviewNo = "";
    private String isLocable = "";
    private String appraisalType = "";
    private String appraisalTypeDec = "";

    private String remainingWeightage = "";

    /**
     * Takes 25 strings in a fixed order and copies each into its field. Every parameter is a
     * String, so swapping two arguments still compiles; callers must match this order exactly. At
     * the end, remainingWeightage comes before appraisalType and appraisalTypeDec, unlike the
     * field declarations. The five lists are not parameters and stay null.
     */
    public PerformanceGoalsDTInPerformanceGoalSubTypeDT(String appraisalIndex, String commentsLM, String employeeIndex,
                                                        String goalCategoryIndex, String goalDescription,
                                                        String goalEndDate, String goalIndex, String goalScore,
                                                        String goalStartDate,
                                                        String goalStatus, String goalTarget, String goalTitle,
                                                        String goalType, String isReadOnly, String measure,
                                                        String period, String goalsSubTypeIndex, String goalsTypeIndex,
                                                        String goalTypeDescription, String goalSubTypeDescription,
                                                        String reviewNo, String isLocable, String remainingWeightage,
                                                        String appraisalType, String appraisalTypeDec) {

        this.appraisalIndex = appraisalIndex;
        this.commentsLM = commentsLM;
        this.employeeIndex = employeeIndex;
        this.goalCategoryIndex = goalCategoryIndex;
        this.goalDescription = goalDescription;
        this.goalEndDate = goalEndDate;
        this.goalIndex = goalIndex;
        this.goalScore = goalScore;
        this.goalStartDate = goalStartDate;
        this.goalStatus = goalStatus;
        this.goalTarget = goalTarget;
        this.goalTitle = goalTitle;
        this.goalType = goalType;
        this.isReadOnly = isReadOnly;
        this.Measure = measure;
        // Passed values replace the empty-string defaults. A null argument is stored as null,
        // because nothing here substitutes a default.
        this.period = period;
        this.goalsSubTypeIndex = goalsSubTypeIndex;
        this.goalsTypeIndex = goalsTypeIndex;
        this.goalTypeDescription = goalTypeDescription;
        this.goalSubTypeDescription = goalSubTypeDescription;
        this.reviewNo = reviewNo;
        this.isLocable = isLocable;
        this.remainingWeightage = remainingWeightage;
        this.appraisalType = appraisalType;
        this.appraisalTypeDec = appraisalTypeDec;

    }

    public String getAppraisalType() {
        return appraisalType;
    }

    public void setAppraisalType(String appraisalType) {
        this.appraisalType = appraisalType;
    }

    public String getAppraisalTypeDec() {
        return appraisalTypeDec;
    }

    public void setAppraisalTypeDec(String appraisalTypeDec) {
        this.appraisalTypeDec = appraisalTypeDec;
    }

    /**
     * List getters return the stored list itself, not a copy, so adding to or clearing the result
     * changes this goal's data. List setters likewise keep the caller's list by reference.
     */
    public ArrayList<PerformanceEmpGoalProgressStatusDT> getPerformanceEmpGoalProgressStatusDT() {
        return performanceEmpGoalProgressStatusDT;
    }

    public void setPerformanceEmpGoalProgressStatusDT(ArrayList<PerformanceEmpGoalProgressStatusDT> performanceEmpGoalProgressStatusDT) {
        this.performanceEmpGoalProgressStatusDT = performanceEmpGoalProgressStatusDT;
    }

    public ArrayList<PerformanceLineGoalProgressStatusDT> getPerformanceLineGoalProgressStatusDT() {
        return performanceLineGoalProgressStatusDT;
    }

    public void setPerformanceLineGoalProgressStatusDT(ArrayList<PerformanceLineGoalProgressStatusDT> performanceLineGoalProgressStatusDT) {
        this.performanceLineGoalProgressStatusDT = performanceLineGoalProgressStatusDT;
    }

    /**
     * remainingWeightage is returned as the stored string. Any numeric use means parsing it in the
     * caller, which must allow for null or empty values.
     */
    public String getRemainingWeightage() {
        return remainingWeightage;
    }

    public void setRemainingWeightage(String remainingWeightage) {
        this.remainingWeightage = remainingWeightage;
    }

    public String getReviewNo() {
        return reviewNo;
    }

    public void setReviewNo(String reviewNo) {
        this.reviewNo = reviewNo;
    }

    public String getGoalTypeDescription() {
        return goalTypeDescription;
    }

    public void setGoalTypeDescription(String goalTypeDescription) {
        this.goalTypeDescription = goalTypeDescription;
    }

    public String getGoalSubTypeDescription() {
        return goalSubTypeDescription;
    }

    public void setGoalSubTypeDescription(String goalSubTypeDescription) {
        this.goalSubTypeDescription = goalSubTypeDescription;
    }

    public String getGoalsSubTypeIndex() {
        return goalsSubTypeIndex;
    }

    public void setGoalsSubTypeIndex(String goalsSubTypeIndex) {
        this.goalsSubTypeIndex = goalsSubTypeIndex;
    }

    /**
     * isLocable is spelled the same way in the field, getter and setter. It is a free string with
     * no checks on what it holds.
     */
    public String getIsLocable() {
        return isLocable;
    }

    public void setIsLocable(String isLocable) {
        this.isLocable = isLocable;
    }

    public String getGoalsTypeIndex() {
        return goalsTypeIndex;
    }

    public void setGoalsTypeIndex(String goalsTypeIndex) {
        this.goalsTypeIndex = goalsTypeIndex;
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

    /**
     * isReadOnly is a string, not a boolean, so any test on it is a string comparison made by the
     * caller.
     */
    public String getIsReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(String isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public String getMeasure() {
        return Measure;
    }

    /**
     * Assigns without this. because the parameter measure and the field Measure differ in case, so
     * the parameter does not shadow the field.
     */
    public void setMeasure(String measure) {
        Measure = measure;
    }

    /**
     * Returns the key-measure records parsed from UserGoalKeyMeasure, or null when that key was
     * absent or null and no setter has run.
     */
    public ArrayList<PerformanceUserGoalKeyMeasureDTinGoalDT> getGoalKeyMeasure() {
        return goalKeyMeasure;
    }

    public void setGoalKeyMeasure(ArrayList<PerformanceUserGoalKeyMeasureDTinGoalDT> goalKeyMeasure) {
        this.goalKeyMeasure = goalKeyMeasure;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * Rating lists are kept per source, one from EmployeeGoalRatingDDL and one from
     * LMGoalRatingDDL, mirroring the two progress-status lists.
     */
    public ArrayList<PerformanceEvaluationEmployeeGoalRatingDT> getPerformanceEvaluationEmployeeGoalRatingDT() {
        return performanceEvaluationEmployeeGoalRatingDT;
    }

    public void setPerformanceEvaluationEmployeeGoalRatingDT(ArrayList<PerformanceEvaluationEmployeeGoalRatingDT> performanceEvaluationEmployeeGoalRatingDT) {
        this.performanceEvaluationEmployeeGoalRatingDT = performanceEvaluationEmployeeGoalRatingDT;
    }

    public ArrayList<PerformanceEvaluationLineGoalRatingDT> getPerformanceEvaluationLineGoalRatingDT() {
        return performanceEvaluationLineGoalRatingDT;
    }

    public void setPerformanceEvaluationLineGoalRatingDT(ArrayList<PerformanceEvaluationLineGoalRatingDT> performanceEvaluationLineGoalRatingDT) {
        this.performanceEvaluationLineGoalRatingDT = performanceEvaluationLineGoalRatingDT;
    }
}
