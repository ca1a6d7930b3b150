/*
 * Holds a response whose "body" is a single SurveyDetailDT object rather than an array.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailDT;

public class SurveyDetailGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private SurveyDetailDT surveysDT;

    public SurveyDetailDT getSurveysDT() {
        return surveysDT;
    }

    public void setSurveysDT(SurveyDetailDT surveysDT) {
        this.surveysDT = surveysDT;
    }
}
