/*
 * Records one employee's answer to one survey question as a LitePal row that Gson can also map to
 * and from JSON. A response is identified by its survey, question and employee indexes. It carries
 * the chosen answer index, the answer text and any comments.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class SurveyDetailEmpResponseDT extends DataSupport {

    @SerializedName("AnswerIndex")
    @Expose
    private String answerIndex;
    @SerializedName("AnswerText")
    @Expose
    private String answerText;
    @SerializedName("Comments")
    @Expose
    private String comments;
    @SerializedName("EmployeeIndex")
    @Expose
    private String employeeIndex;
    @SerializedName("QuestionIndex")
    @Expose
    private String questionIndex;
    @SerializedName("SurveyIndex")
    @Expose
    private String surveyIndex;

    /**
     * Lets an empty instance be created and then filled field by field through the setters. No
     * field has an initializer, so each stays null until it is set.
     */
    public SurveyDetailEmpResponseDT() {
    }

    /**
     * Arguments are stored as given, in this order. All six are strings, so the compiler accepts
     * two indexes in swapped positions; only the position decides which field receives each value.
     */
    public SurveyDetailEmpResponseDT(String answerIndex, String answerText,
                                     String comments, String employeeIndex,
                                     String questionIndex, String surveyIndex) {
        this.answerIndex = answerIndex;
        this.answerText = answerText;
        this.comments = comments;
        this.employeeIndex = employeeIndex;
        this.questionIndex = questionIndex;
        this.surveyIndex = surveyIndex;
    }

    public String getAnswerIndex() {
        return answerIndex;
    }

    public void setAnswerIndex(String answerIndex) {
        this.answerIndex = answerIndex;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getEmployeeIndex() {
        return employeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        this.employeeIndex = employeeIndex;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getSurveyIndex() {
        return surveyIndex;
    }

    public void setSurveyIndex(String surveyIndex) {
        this.surveyIndex = surveyIndex;
    }

}
