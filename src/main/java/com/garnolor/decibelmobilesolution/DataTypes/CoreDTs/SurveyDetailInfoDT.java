/*
 * Holds one survey's header record as received from the server: Gson fills each field from the
 * capitalised JSON key named in its @SerializedName, and because the class extends LitePal's
 * DataSupport an instance can also be saved as a local database row. Every value, including marks
 * and question counts, is kept as a String, so callers must parse before doing arithmetic. Nothing
 * is validated or defaulted, so a key missing from the JSON leaves its field null. There is no
 * no-argument constructor, so values come either from Gson or from the fifteen-argument
 * constructor.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class SurveyDetailInfoDT extends DataSupport {

    @SerializedName("EmpResponseDate")
    @Expose
    private String empResponseDate;
    @SerializedName("EmpResponseRemarks")
    @Expose
    private String empResponseRemarks;
    @SerializedName("EmpSurveyStatus")
    @Expose
    private String empSurveyStatus;
    @SerializedName("EmpSurveyStatusDescription")
    @Expose
    private String empSurveyStatusDescription;
    /**
     * Marks arrive as text, for example "40". Compare them only after parsing, since plain string
     * comparison would rank "100" below "40".
     */
    @SerializedName("PassingMarks")
    @Expose
    private String passingMarks;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("SurveyDesc")
    @Expose
    private String surveyDesc;
    @SerializedName("SurveyIndex")
    @Expose
    private String surveyIndex;
    @SerializedName("SurveyName")
    @Expose
    private String surveyName;
    @SerializedName("SurveyStatus")
    @Expose
    private String surveyStatus;
    @SerializedName("SurveyStatusDescription")
    @Expose
    private String surveyStatusDescription;
    @SerializedName("SurveyType")
    @Expose
    private String surveyType;
    @SerializedName("SurveyTypeDescription")
    @Expose
    private String surveyTypeDescription;
    @SerializedName("TotalMarks")
    @Expose
    private String totalMarks;
    @SerializedName("TotalQuestion")
    @Expose
    private String totalQuestion;

    /**
     * Parameters follow the JSON keys in alphabetical order, the same order as SurveyInfoDT's
     * constructor. All fifteen are Strings, so a swapped pair still compiles and silently lands in
     * the wrong field. Null arguments are stored as given.
     */
    public SurveyDetailInfoDT(String empResponseDate, String empResponseRemarks, String empSurveyStatus, String empSurveyStatusDescription, String passingMarks, String remarks, String surveyDesc, String surveyIndex, String surveyName, String surveyStatus, String surveyStatusDescription, String surveyType, String surveyTypeDescription, String totalMarks, String totalQuestion) {
        super();
        this.empResponseDate = empResponseDate;
        this.empResponseRemarks = empResponseRemarks;
        this.empSurveyStatus = empSurveyStatus;
        this.empSurveyStatusDescription = empSurveyStatusDescription;
        this.passingMarks = passingMarks;
        this.remarks = remarks;
        this.surveyDesc = surveyDesc;
        this.surveyIndex = surveyIndex;
        this.surveyName = surveyName;
        this.surveyStatus = surveyStatus;
        this.surveyStatusDescription = surveyStatusDescription;
        this.surveyType = surveyType;
        this.surveyTypeDescription = surveyTypeDescription;
        this.totalMarks = totalMarks;
        this.totalQuestion = totalQuestion;
    }

    /**
     * Accessors return the stored reference unchanged, so a field that Gson left null comes back
     * null.
     */
    public String getEmpResponseDate() {
        return empResponseDate;
    }

    public void setEmpResponseDate(String empResponseDate) {
        this.empResponseDate = empResponseDate;
    }

    public String getEmpResponseRemarks() {
        return empResponseRemarks;
    }

    public void setEmpResponseRemarks(String empResponseRemarks) {
        this.empResponseRemarks = empResponseRemarks;
    }

    public String getEmpSurveyStatus() {
        return empSurveyStatus;
    }

    public void setEmpSurveyStatus(String empSurveyStatus) {
        this.empSurveyStatus = empSurveyStatus;
    }

    public String getEmpSurveyStatusDescription() {
        return empSurveyStatusDescription;
    }

    public void setEmpSurveyStatusDescription(String empSurveyStatusDescription) {
        this.empSurveyStatusDescription = empSurveyStatusDescription;
    }

    public String getPassingMarks() {
        return passingMarks;
    }

    public void setPassingMarks(String passingMarks) {
        this.passingMarks = passingMarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSurveyDesc() {
        return surveyDesc;
    }

    public void setSurveyDesc(String surveyDesc) {
        this.surveyDesc = surveyDesc;
    }

    public String getSurveyIndex() {
        return surveyIndex;
    }

    public void setSurveyIndex(String surveyIndex) {
        this.surveyIndex = surveyIndex;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public String getSurveyStatus() {
        return surveyStatus;
    }

    public void setSurveyStatus(String surveyStatus) {
        this.surveyStatus = surveyStatus;
    }

    public String getSurveyStatusDescription() {
        return surveyStatusDescription;
    }

    public void setSurveyStatusDescription(String surveyStatusDescription) {
        this.surveyStatusDescription = surveyStatusDescription;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public void setSurveyType(String surveyType) {
        this.surveyType = surveyType;
    }

    public String getSurveyTypeDescription() {
        return surveyTypeDescription;
    }

    public void setSurveyTypeDescription(String surveyTypeDescription) {
        this.surveyTypeDescription = surveyTypeDescription;
    }

    /**
     * Returned as text. A TotalMarks of "50" and a PassingMarks of "20" need Integer.parseInt on
     * both before any numeric comparison, and a null value makes that call throw.
     */
    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

}
