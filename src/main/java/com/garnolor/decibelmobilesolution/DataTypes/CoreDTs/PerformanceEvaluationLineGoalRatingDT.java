/*
 * Models one goal rating option as Gson reads it from JSON and as LitePal stores it. Eight
 * annotated fields take their values from the JSON keys named in @SerializedName. The period and
 * index fields carry no annotations, so they are filled only through the constructor or setters.
 * Every value, including scores and sort order, is kept as a String, so any numeric comparison or
 * ordering must parse it first.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceEvaluationLineGoalRatingDT extends DataSupport {

    @SerializedName("EmployeeComments")
    @Expose
    private String employeeComments;
    @SerializedName("GoalRateDesc")
    @Expose
    private String goalRateDesc;
    @SerializedName("GoalRateNo")
    @Expose
    private String goalRateNo;
    @SerializedName("HexColor")
    @Expose
    private String hexColor;
    /**
     * Holds the flag as text, so callers must compare it as a string, not as a boolean.
     */
    @SerializedName("IsEmployeeRating")
    @Expose
    private String isEmployeeRating;
    @SerializedName("MinScore")
    @Expose
    private String minScore;
    /**
     * The leading underscore is part of the field name, and the getters and setters keep it
     * (get_score, set_SortOrder).
     */
    @SerializedName("Score")
    @Expose
    private String _score;
    @SerializedName("SortOrder")
    @Expose
    private String _SortOrder;

    /**
     * These five fields have no JSON mapping. They place the rating within an appraisal period and
     * a goal type, sub-type and goal hierarchy, and they are set by whoever builds the object.
     */
    private String period;
    private String goalTypeIndex;
    private String goalSubTypeIndex;
    private String goalSubTypeGoalIndex;
    private String appraisalIndex;

    /**
     * The constructor sets all thirteen fields: first the eight JSON-mapped values in declaration
     * order, then period, the three goal indexes and appraisalIndex. After construction,
     * appraisalIndex can be read or changed only through LitePal or reflection, because this class
     * has no accessor for it.
     */
    public PerformanceEvaluationLineGoalRatingDT(String employeeComments, String goalRateDesc, String goalRateNo, String hexColor, String isEmployeeRating, String minScore, String _score, String _SortOrder, String period, String goalTypeIndex, String goalSubTypeIndex, String goalSubTypeGoalIndex, String appraisalIndex) {
        this.employeeComments = employeeComments;
        this.goalRateDesc = goalRateDesc;
        this.goalRateNo = goalRateNo;
        this.hexColor = hexColor;
        this.isEmployeeRating = isEmployeeRating;
        this.minScore = minScore;
        this._score = _score;
        this._SortOrder = _SortOrder;
        this.period = period;
        this.goalTypeIndex = goalTypeIndex;
        this.goalSubTypeIndex = goalSubTypeIndex;
        this.goalSubTypeGoalIndex = goalSubTypeGoalIndex;
        this.appraisalIndex = appraisalIndex;
    }

    /**
     * The colour is returned exactly as received. Any parsing for display happens in the caller.
     */
    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public String getEmployeeComments() {
        return employeeComments;
    }

    public void setEmployeeComments(String employeeComments) {
        this.employeeComments = employeeComments;
    }

    public String getIsEmployeeRating() {
        return isEmployeeRating;
    }

    public void setIsEmployeeRating(String isEmployeeRating) {
        this.isEmployeeRating = isEmployeeRating;
    }

    public String getGoalRateDesc() {
        return goalRateDesc;
    }

    public void setGoalRateDesc(String goalRateDesc) {
        this.goalRateDesc = goalRateDesc;
    }

    public String getGoalRateNo() {
        return goalRateNo;
    }

    public void setGoalRateNo(String goalRateNo) {
        this.goalRateNo = goalRateNo;
    }

    public String getMinScore() {
        return minScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }

    public String get_score() {
        return _score;
    }

    public void set_score(String _score) {
        this._score = _score;
    }

    public String get_SortOrder() {
        return _SortOrder;
    }

    public void set_SortOrder(String _SortOrder) {
        this._SortOrder = _SortOrder;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getGoalTypeIndex() {
        return goalTypeIndex;
    }

    public void setGoalTypeIndex(String goalTypeIndex) {
        this.goalTypeIndex = goalTypeIndex;
    }

    public String getGoalSubTypeIndex() {
        return goalSubTypeIndex;
    }

    public void setGoalSubTypeIndex(String goalSubTypeIndex) {
        this.goalSubTypeIndex = goalSubTypeIndex;
    }

    public String getGoalSubTypeGoalIndex() {
        return goalSubTypeGoalIndex;
    }

    public void setGoalSubTypeGoalIndex(String goalSubTypeGoalIndex) {
        this.goalSubTypeGoalIndex = goalSubTypeGoalIndex;
    }
}
