/*
 * Holds one record of ratings, rating descriptions, free-text comments and goal statuses, with an
 * employee-side and a line-side version of each, tied to a headerId. Extending LitePal's
 * DataSupport lets instances be saved to and queried from the local database. Every field is a
 * String reached through a plain getter and setter, with no validation or conversion, so callers
 * decide the format of ratings and statuses.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class PerformanceEvaluationFormEmpLineCommentsDT extends DataSupport {

    private String headerId;
    /**
     * Each piece of data comes as an employee/line pair, and the two halves are stored and set
     * independently.
     */
    private String rating_employee, rating_line;
    private String empRatingDesc,lineRatingDesc;
    private String comments_employee, comments_line;
    private String goalStatus_line, goalStatusDesc_line;
    private String goalStatus_emp,goalStatusDesc_emp;

    /**
     * Leaves every field null. A later setter or save() writes only what has been set.
     */
    public PerformanceEvaluationFormEmpLineCommentsDT() {
    }

    /**
     * The parameter order differs from the field declarations: each rating is followed by its
     * description (rating_employee, empRatingDesc, rating_line, lineRatingDesc). Then come both
     * comments and the line goal pair before the employee goal pair. All arguments are Strings, so
     * the compiler will not catch two values passed in swapped positions.
     */
    public PerformanceEvaluationFormEmpLineCommentsDT(String headerId, String rating_employee, String empRatingDesc, String rating_line, String lineRatingDesc, String comments_employee, String comments_line, String goalStatus_line, String goalStatusDesc_line, String goalStatus_emp, String goalStatusDesc_emp) {
        this.headerId = headerId;
        this.rating_employee = rating_employee;
        this.empRatingDesc = empRatingDesc;
        this.rating_line = rating_line;
        this.lineRatingDesc = lineRatingDesc;
        this.comments_employee = comments_employee;
        this.comments_line = comments_line;
        this.goalStatus_line = goalStatus_line;
        this.goalStatusDesc_line = goalStatusDesc_line;
        this.goalStatus_emp = goalStatus_emp;
        this.goalStatusDesc_emp = goalStatusDesc_emp;
    }

    public String getGoalStatus_line() {
        return goalStatus_line;
    }

    public void setGoalStatus_line(String goalStatus_line) {
        this.goalStatus_line = goalStatus_line;
    }

    public String getGoalStatusDesc_line() {
        return goalStatusDesc_line;
    }

    public void setGoalStatusDesc_line(String goalStatusDesc_line) {
        this.goalStatusDesc_line = goalStatusDesc_line;
    }

    public String getGoalStatus_emp() {
        return goalStatus_emp;
    }

    public void setGoalStatus_emp(String goalStatus_emp) {
        this.goalStatus_emp = goalStatus_emp;
    }

    public String getGoalStatusDesc_emp() {
        return goalStatusDesc_emp;
    }

    public void setGoalStatusDesc_emp(String goalStatusDesc_emp) {
        this.goalStatusDesc_emp = goalStatusDesc_emp;
    }

    public String getEmpRatingDesc() {
        return empRatingDesc;
    }

    public void setEmpRatingDesc(String empRatingDesc) {
        this.empRatingDesc = empRatingDesc;
    }

    public String getLineRatingDesc() {
        return lineRatingDesc;
    }

    public void setLineRatingDesc(String lineRatingDesc) {
        this.lineRatingDesc = lineRatingDesc;
    }

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    public String getRating_employee() {
        return rating_employee;
    }

    public void setRating_employee(String rating_employee) {
        this.rating_employee = rating_employee;
    }

    public String getRating_line() {
        return rating_line;
    }

    public void setRating_line(String rating_line) {
        this.rating_line = rating_line;
    }

    public String getComments_employee() {
        return comments_employee;
    }

    public void setComments_employee(String comments_employee) {
        this.comments_employee = comments_employee;
    }

    public String getComments_line() {
        return comments_line;
    }

    public void setComments_line(String comments_line) {
        this.comments_line = comments_line;
    }
}
