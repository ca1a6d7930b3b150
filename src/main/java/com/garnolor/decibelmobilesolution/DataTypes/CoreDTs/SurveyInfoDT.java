/*
 * Carries a survey's summary, both as JSON from the server and as a LitePal row, using the same
 * fifteen JSON keys as SurveyDetailInfoDT but with capitalised field names. Each field is declared
 * with an empty-string initializer, and every value is a String, so marks and counts need parsing
 * before arithmetic. The only constructor fills every field through the setters, which store
 * whatever they receive, including null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class SurveyInfoDT extends DataSupport {
    /**
     * The "" defaults hold only until something replaces them. The constructor overwrites every
     * field, so a null argument leaves null. Gson, finding no no-argument constructor, allocates
     * instances without running these initializers under its default handling, so a missing JSON
     * key also leaves null.
     */
    @SerializedName("TotalQuestion")
    @Expose
    private String TotalQuestion = "";
    @SerializedName("TotalMarks")
    @Expose
    private String TotalMarks = "";
    @SerializedName("SurveyTypeDescription")
    @Expose
    private String SurveyTypeDescription = "";
    @SerializedName("SurveyType")
    @Expose
    private String SurveyType = "";
    @SerializedName("SurveyStatusDescription")
    @Expose
    private String SurveyStatusDescription = "";
    @SerializedName("SurveyStatus")
    @Expose
    private String SurveyStatus = "";
    @SerializedName("SurveyName")
    @Expose
    private String SurveyName = "";
    @SerializedName("SurveyIndex")
    @Expose
    private String SurveyIndex = "";
    @SerializedName("SurveyDesc")
    @Expose
    private String SurveyDesc = "";
    @SerializedName("Remarks")
    @Expose
    private String Remarks = "";
    @SerializedName("PassingMarks")
    @Expose
    private String PassingMarks = "";
    @SerializedName("EmpSurveyStatusDescription")
    @Expose
    private String EmpSurveyStatusDescription = "";
    @SerializedName("EmpSurveyStatus")
    @Expose
    private String EmpSurveyStatus = "";

    @SerializedName("EmpResponseDate")
    @Expose
    private String EmpResponseDate = "";

    @SerializedName("EmpResponseRemarks")
    @Expose
    private String EmpResponseRemarks = "";

    /**
     * Parameters run in JSON-key alphabetical order, matching SurveyDetailInfoDT's constructor,
     * and almost the reverse of the field declarations. The capitalised parameter names shadow the
     * fields inside this body, so values must go through the setters; writing TotalQuestion =
     * TotalQuestion here would only assign the parameter to itself.
     */
    public SurveyInfoDT(String EmpResponseDate, String EmpResponseRemarks,
                        String EmpSurveyStatus,
                        String EmpSurveyStatusDescription,
                        String PassingMarks,
                        String Remarks,
                        String SurveyDesc,
                        String SurveyIndex,
                        String SurveyName,
                        String SurveyStatus,
                        String SurveyStatusDescription,
                        String SurveyType,
                        String SurveyTypeDescription,
                        String TotalMarks,
                        String TotalQuestion
    ) {
        super();
        setEmpResponseDate(EmpResponseDate);
        setEmpResponseRemarks(EmpResponseRemarks);
        setEmpSurveyStatus(EmpSurveyStatus);
        setEmpSurveyStatusDescription(EmpSurveyStatusDescription);
        setPassingMarks(PassingMarks);
        setRemarks(Remarks);
        setSurveyDesc(SurveyDesc);
        setSurveyIndex(SurveyIndex);
        setSurveyName(SurveyName);
        setSurveyStatus(SurveyStatus);
        setSurveyStatusDescription(SurveyStatusDescription);
        setSurveyType(SurveyType);
        setSurveyTypeDescription(SurveyTypeDescription);
        setTotalMarks(TotalMarks);
        setTotalQuestion(TotalQuestion);
    }

    public String getTotalQuestion() {
        return TotalQuestion;
    }

    /**
     * Setter parameters are lowercase, so the bare capitalised name refers to the field. Giving a
     * parameter the field's exact name would turn this assignment into a no-op.
     */
    public void setTotalQuestion(String totalQuestion) {
        TotalQuestion = totalQuestion;
    }

    public String getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        TotalMarks = totalMarks;
    }

    public String getSurveyTypeDescription() {
        return SurveyTypeDescription;
    }

    public void setSurveyTypeDescription(String surveyTypeDescription) {
        SurveyTypeDescription = surveyTypeDescription;
    }

    public String getSurveyType() {
        return SurveyType;
    }

    public void setSurveyType(String surveyType) {
        SurveyType = surveyType;
    }

    public String getSurveyStatusDescription() {
        return SurveyStatusDescription;
    }

    public void setSurveyStatusDescription(String surveyStatusDescription) {
        SurveyStatusDescription = surveyStatusDescription;
    }

    public String getSurveyStatus() {
        return SurveyStatus;
    }

    public void setSurveyStatus(String surveyStatus) {
        SurveyStatus = surveyStatus;
    }

    public String getSurveyName() {
        return SurveyName;
    }

    public void setSurveyName(String surveyName) {
        SurveyName = surveyName;
    }

    public String getSurveyIndex() {
        return SurveyIndex;
    }

    public void setSurveyIndex(String surveyIndex) {
        SurveyIndex = surveyIndex;
    }

    public String getSurveyDesc() {
        return SurveyDesc;
    }

    public void setSurveyDesc(String surveyDesc) {
        SurveyDesc = surveyDesc;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * This is "" by default, so Integer.parseInt on an unset value throws NumberFormatException
     * rather than yielding 0.
     */
    public String getPassingMarks() {
        return PassingMarks;
    }

    public void setPassingMarks(String passingMarks) {
        PassingMarks = passingMarks;
    }

    public String getEmpSurveyStatusDescription() {
        return EmpSurveyStatusDescription;
    }

    public void setEmpSurveyStatusDescription(String empSurveyStatusDescription) {
        EmpSurveyStatusDescription = empSurveyStatusDescription;
    }

    public String getEmpSurveyStatus() {
        return EmpSurveyStatus;
    }

    public void setEmpSurveyStatus(String empSurveyStatus) {
        EmpSurveyStatus = empSurveyStatus;
    }

    public String getEmpResponseDate() {
        return EmpResponseDate;
    }

    public void setEmpResponseDate(String empResponseDate) {
        EmpResponseDate = empResponseDate;
    }

    public String getEmpResponseRemarks() {
        return EmpResponseRemarks;
    }

    public void setEmpResponseRemarks(String empResponseRemarks) {
        EmpResponseRemarks = empResponseRemarks;
    }
}
