/*
 * Holds one promotion recommendation option: its description, a promotable type and a selected
 * flag. Gson reads these from the JSON keys in the annotations, and LitePal can store the object.
 * All three values are Strings with no checking.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceEvaluationRecommendationsDT extends DataSupport {

    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("PromotableType")
    @Expose
    private String promotableType;
    /**
     * The JSON key starts with a lowercase letter, unlike "Description" and "PromotableType". Keys
     * match case-sensitively, so this spelling must stay as written for the value to be read.
     */
    @SerializedName("isSelected")
    @Expose
    private String isSelected;

    public PerformanceEvaluationRecommendationsDT() {
    }

    /**
     * Takes arguments in field order: description, promotableType, then isSelected.
     */
    public PerformanceEvaluationRecommendationsDT(String description, String promotableType, String isSelected) {
        this.description = description;
        this.promotableType = promotableType;
        this.isSelected = isSelected;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPromotableType() {
        return promotableType;
    }

    public void setPromotableType(String promotableType) {
        this.promotableType = promotableType;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

}
