/*
 * Holds one goal rating entry as thirteen Strings. Eight come from the JSON keys named in
 * @SerializedName, and five, period, the three goal indices and appraisalIndex, are unannotated
 * and set in code. As a DataSupport subclass it lets LitePal store all thirteen together, so a
 * rating row stays tied to the period, goal and appraisal indices supplied with it. Getters and
 * setters read and write the fields directly, with no conversion.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceEvaluationEmployeeGoalRatingDT extends DataSupport
{
    @Expose
    @SerializedName("EmployeeComments")
    private String employeeComments;
    @Expose
    @SerializedName("GoalRateDesc")
    private String goalRateDesc;
    @Expose
    @SerializedName("GoalRateNo")
    private String goalRateNo;
    /**
     * The colour arrives as text and is passed on untouched; nothing here checks its format.
     */
    @Expose
    @SerializedName("HexColor")
    private String hexColor;
    @Expose
    @SerializedName("IsEmployeeRating")
    private String isEmployeeRating;
    /**
     * MinScore, Score and SortOrder are numbers kept as text. Compared as Strings, "10" sorts
     * before "9", so parse them before sorting or comparing scores.
     */
    @Expose
    @SerializedName("MinScore")
    private String minScore;
    @Expose
    @SerializedName("Score")
    private String _score;
    @Expose
    @SerializedName("SortOrder")
    private String _SortOrder;

    private String period;
    private String goalTypeIndex;
    private String goalSubTypeIndex;
    private String goalSubTypeGoalIndex;

    /**
     * appraisalIndex is set only in code, like the four fields above, and comes last in the
     * constructor's arguments.
     */
    private String appraisalIndex;

    /**
     * Gson uses this constructor, so all thirteen fields start null and only the keys present in
     * the JSON are filled.
     */
    public PerformanceEvaluationEmployeeGoalRatingDT()
    {

    }
    /**
     * The thirteen arguments are positional Strings: the eight JSON values first in field order,
     * then period, the three goal indices, and appraisalIndex last.
     */
    public PerformanceEvaluationEmployeeGoalRatingDT(String employeeComments, String goalRateDesc, String goalRateNo, String hexColor, String isEmployeeRating, String minScore, String _score, String _SortOrder, String period, String goalTypeIndex, String goalSubTypeIndex, String goalSubTypeGoalIndex,String appraisalIndex) {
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
        this.appraisalIndex=appraisalIndex;
    }

    public String getAppraisalIndex() {
        return appraisalIndex;
    }

    public void setAppraisalIndex(String appraisalIndex) {
        this.appraisalIndex = appraisalIndex;
    }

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
