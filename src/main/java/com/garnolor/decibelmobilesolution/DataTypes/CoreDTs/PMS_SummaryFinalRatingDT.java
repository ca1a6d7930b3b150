/*
 * Holds one final-rating row as a JSON-mapped LitePal row: score, minimum score, rate number and
 * description, display colour, sort order, employee comments and an employee-rating marker. Every
 * value is a string with no initializer, so each field is null until set. Numbers such as score
 * and sort order are not parsed here, so any ordering or comparison must convert them first;
 * compared as text, "10" sorts before "9".
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PMS_SummaryFinalRatingDT extends DataSupport {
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
     * Stored as received; the colour text gets no format check.
     */
    @Expose
    @SerializedName("HexColor")
    private String hexColor;
    /**
     * A string, not a boolean; nothing here defines which text values count as true.
     */
    @Expose
    @SerializedName("IsEmployeeRating")
    private String isEmployeeRating;
    @Expose
    @SerializedName("MinScore")
    private String minScore;
    @Expose
    @SerializedName("Score")
    private String score;
    @Expose
    @SerializedName("SortOrder")
    private String sortOrder;

    /**
     * Leaves every field null; values come later from the setters or from Gson.
     */
    public PMS_SummaryFinalRatingDT() {
    }

    public PMS_SummaryFinalRatingDT(String employeeComments, String goalRateDesc, String goalRateNo, String hexColor, String isEmployeeRating, String minScore, String score, String sortOrder) {
        this.employeeComments = employeeComments;
        this.goalRateDesc = goalRateDesc;
        this.goalRateNo = goalRateNo;
        this.hexColor = hexColor;
        this.isEmployeeRating = isEmployeeRating;
        this.minScore = minScore;
        this.score = score;
        this.sortOrder = sortOrder;
    }

    public String getEmployeeComments() {
        return employeeComments;
    }

    public void setEmployeeComments(String employeeComments) {
        this.employeeComments = employeeComments;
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

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public String getIsEmployeeRating() {
        return isEmployeeRating;
    }

    public void setIsEmployeeRating(String isEmployeeRating) {
        this.isEmployeeRating = isEmployeeRating;
    }

    public String getMinScore() {
        return minScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
