/*
 * Holds one potential-rating option for display and storage: a description, its rating value and
 * whether the employee has it selected. Gson fills the three fields from the JSON keys in their
 * @SerializedName annotations, and LitePal can persist the object because it extends DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceEvaluationPotentialDT extends DataSupport {

    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("IsEmployeeSelected")
    @Expose
    private String isEmployeeSelected;
    @SerializedName("PotentialRating")
    @Expose
    private String potentialRating;

    /**
     * Gson and the summary list in PerformanceEvaluationSummaryModalDT can create empty instances
     * through this constructor. Every field then stays null until it is set.
     */
    public PerformanceEvaluationPotentialDT() {
    }

    public PerformanceEvaluationPotentialDT(String description, String isEmployeeSelected, String potentialRating) {
        this.description = description;
        this.isEmployeeSelected = isEmployeeSelected;
        this.potentialRating = potentialRating;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsEmployeeSelected() {
        return isEmployeeSelected;
    }

    public void setIsEmployeeSelected(String isEmployeeSelected) {
        this.isEmployeeSelected = isEmployeeSelected;
    }

    public String getPotentialRating() {
        return potentialRating;
    }

    public void setPotentialRating(String potentialRating) {
        this.potentialRating = potentialRating;
    }

}
