/*
 * Holds an assessment year and its description, both read from JSON under their annotated keys and
 * storable through LitePal's DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TaxMonthsDT extends DataSupport {

    @Expose
    @SerializedName("AssessmentYear")
    private String AssessmentYear = "";
    @Expose
    @SerializedName("Description")
    private String Description = "";

    /**
     * The setters assign without a null check, so null arguments replace the "" initial values
     * with null.
     */
    public TaxMonthsDT(String assessmentYear, String description) {
        setAssessmentYear(assessmentYear);
        setDescription(description);
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAssessmentYear() {
        return AssessmentYear;
    }

    public void setAssessmentYear(String assessmentYear) {
        AssessmentYear = assessmentYear;
    }
}
