/*
 * Gathers a whole evaluation summary in one object for Gson to fill from a single JSON response.
 * It holds appraisal detail, employee and line-manager ratings, the final-rating list, lock flags,
 * potential options and recommendations, each under the JSON key in its annotation. Nested objects
 * and lists start out as fresh empty instances, so a newly built summary returns non-null values
 * until a setter or deserialization replaces them. Getters hand back the stored objects
 * themselves, so changes made through them alter this summary directly.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class PerformanceEvaluationSummaryModalDT extends DataSupport {

    /**
     * Created eagerly so that callers reading a summary built with the no-argument constructor do
     * not get null. Deserialization or the setter can still replace it, and the setter accepts
     * null.
     */
    @SerializedName("AppraisalDetail")
    @Expose
    private PerformanceAppraisalDetailsDT performanceAppraisalDetailsDT = new PerformanceAppraisalDetailsDT();

    @SerializedName("EmployeeRating")
    @Expose
    private PerformanceSummaryEmpRating performanceSummaryEmpRating = new PerformanceSummaryEmpRating();

    /**
     * The field shares its name with its element type. Java resolves the name inside the generic
     * brackets as the type and elsewhere as the field, so the code compiles, but renaming either
     * one needs care.
     */
    @SerializedName("FinalRating")
    @Expose
    private ArrayList<PMS_SummaryFinalRatingDT> PMS_SummaryFinalRatingDT = new ArrayList<>();

    @SerializedName("LmRating")
    @Expose
    private PerformanceSummaryLmRating performanceSummaryLmRating = new PerformanceSummaryLmRating();

    /**
     * Both lock flags are text taken straight from JSON with no default, so they are null unless
     * the response or a setter supplies them.
     */
    @SerializedName("IsLock")
    @Expose
    private String isLock;

    @SerializedName("ShowLock")
    @Expose
    private String showLock;

    /**
     * Items are PerformanceEvaluationPotentialDT objects, filled from the "PotentialDetail" array.
     */
    @SerializedName("PotentialDetail")
    @Expose
    private ArrayList<PerformanceEvaluationPotentialDT> PMS_PotentialDT = new ArrayList<>();

    @SerializedName("Recommendations")
    @Expose
    private ArrayList<PerformanceEvaluationRecommendationsDT> PMS_Recommendations = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding or removing items through it changes this
     * summary.
     */
    public ArrayList<PMS_SummaryFinalRatingDT> getPMS_SummaryFinalRatingDT() {
        return PMS_SummaryFinalRatingDT;
    }

    /**
     * Stores the list passed in by reference. Later changes the caller makes to that list show up
     * here.
     */
    public void setPMS_SummaryFinalRatingDT(ArrayList<PMS_SummaryFinalRatingDT> PMS_SummaryFinalRatingDT) {
        this.PMS_SummaryFinalRatingDT = PMS_SummaryFinalRatingDT;
    }

    public ArrayList<PerformanceEvaluationPotentialDT> getPMS_PotentialDT() {
        return PMS_PotentialDT;
    }

    public void setPMS_PotentialDT(ArrayList<PerformanceEvaluationPotentialDT> PMS_PotentialDT) {
        this.PMS_PotentialDT = PMS_PotentialDT;
    }

    public PerformanceAppraisalDetailsDT getPerformanceAppraisalDetailsDT() {
        return performanceAppraisalDetailsDT;
    }

    public void setPerformanceAppraisalDetailsDT(PerformanceAppraisalDetailsDT performanceAppraisalDetailsDT) {
        this.performanceAppraisalDetailsDT = performanceAppraisalDetailsDT;
    }

    public PerformanceSummaryEmpRating getPerformanceSummaryEmpRating() {
        return performanceSummaryEmpRating;
    }

    public void setPerformanceSummaryEmpRating(PerformanceSummaryEmpRating performanceSummaryEmpRating) {
        this.performanceSummaryEmpRating = performanceSummaryEmpRating;
    }

    public PerformanceSummaryLmRating getPerformanceSummaryLmRating() {
        return performanceSummaryLmRating;
    }

    public void setPerformanceSummaryLmRating(PerformanceSummaryLmRating performanceSummaryLmRating) {
        this.performanceSummaryLmRating = performanceSummaryLmRating;
    }

    public ArrayList<PerformanceEvaluationRecommendationsDT> getPMS_Recommendations() {
        return PMS_Recommendations;
    }

    public void setPMS_Recommendations(ArrayList<PerformanceEvaluationRecommendationsDT> PMS_Recommendations) {
        this.PMS_Recommendations = PMS_Recommendations;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getShowLock() {
        return showLock;
    }

    public void setShowLock(String showLock) {
        this.showLock = showLock;
    }
}
