/*
 * Bundles a survey's info block with its list of questions, as read from the JSON keys Info and
 * SurveyQuestions. It does not extend DataSupport, so it is not a LitePal row itself.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyDetailDT {

    @SerializedName("Info")
    @Expose
    private SurveyDetailInfoDT info;
    @SerializedName("SurveyQuestions")
    @Expose
    private List<SurveyDetailQuestionDT> surveyQuestions = null;

    public SurveyDetailDT(SurveyDetailInfoDT info, List<SurveyDetailQuestionDT> surveyQuestions) {
        this.info = info;
        this.surveyQuestions = surveyQuestions;
    }

    public SurveyDetailInfoDT getInfo() {
        return info;
    }

    public void setInfo(SurveyDetailInfoDT info) {
        this.info = info;
    }

    public List<SurveyDetailQuestionDT> getSurveyQuestions() {
        return surveyQuestions;
    }

    public void setSurveyQuestions(List<SurveyDetailQuestionDT> surveyQuestions) {
        this.surveyQuestions = surveyQuestions;
    }
}
