/*
 * Collects one performance summary for an appraisal: employee and line manager comments,
 * objectives, strength and weakness text, and a promotion choice. It also holds lock flags and
 * four ratings (employee, line manager, potential and final), each kept as a description paired
 * with a number or index. It extends LitePal's DataSupport, so the whole summary can be stored
 * locally as one row. No field has a Gson annotation. If Gson turns it into JSON, the keys are the
 * Java field names as written, and a Gson instance that requires @Expose would output none of
 * them.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class PerformanceSummaryPostDT extends DataSupport {


    /**
     * Uses the same field name as PerformancePeriodDT's appraisalIndex.
     */
    private String appraisalIndex;
    private String commentsEmp;
    private String commentsLM;
    private String objectives;
    private String promotableType;
    private String strength;
    /**
     * Spelled weekness, and the getter and setter repeat that spelling. LitePal derives column
     * names from field names, so renaming it also changes the stored column and any Gson key taken
     * from it.
     */
    private String weekness;

    //EMP RATING
    private String empRatingDesc;
    /**
     * Emp_goalRateNo and the LM rating pair below have the same field names as in
     * PerformanceSummaryEmpRating and PerformanceSummaryLmRating.
     */
    private String Emp_goalRateNo;

    //LM RATING
    private String LM_goalRateNo;
    private String lmRatingDesc;

    private String promoDesc;

    private String promoIndex;


    /**
     * isLock and showLock are separate strings; nothing in this class derives one from the other.
     */
    private String isLock;
    private String showLock;

    //POTENTIAL RATING
    private String potentialDesc;
    /**
     * Spelled potentiaRatinglIndex, and its accessors and constructor parameter repeat that
     * spelling, so a rename must change all of them together.
     */
    private String potentiaRatinglIndex;

    //FINAL RATING
    private String finalRatingDesc;
    private String finalRatingIndex;

    /**
     * Takes nineteen strings in field declaration order. Because they all share one type, a
     * misplaced argument compiles and lands in the wrong field.
     */
    public PerformanceSummaryPostDT(String appraisalIndex, String commentsEmp, String commentsLM, String objectives, String promotableType, String strength, String weekness, String empRatingDesc, String emp_goalRateNo, String LM_goalRateNo, String lmRatingDesc, String promoDesc, String promoIndex, String isLock, String showLock, String potentialDesc, String potentiaRatinglIndex, String finalRatingDesc, String finalRatingIndex) {
        this.appraisalIndex = appraisalIndex;
        this.commentsEmp = commentsEmp;
        this.commentsLM = commentsLM;
        this.objectives = objectives;
        this.promotableType = promotableType;
        this.strength = strength;
        this.weekness = weekness;
        this.empRatingDesc = empRatingDesc;
        Emp_goalRateNo = emp_goalRateNo;
        this.LM_goalRateNo = LM_goalRateNo;
        this.lmRatingDesc = lmRatingDesc;
        this.promoDesc = promoDesc;
        this.promoIndex = promoIndex;
        this.isLock = isLock;
        this.showLock = showLock;
        this.potentialDesc = potentialDesc;
        this.potentiaRatinglIndex = potentiaRatinglIndex;
        this.finalRatingDesc = finalRatingDesc;
        this.finalRatingIndex = finalRatingIndex;
    }

    /**
     * Leaves every field null so an instance can be built step by step through the setters.
     */
    public PerformanceSummaryPostDT(){

    }

    /**
     * The final rating is kept as a description and index pair, like the potential rating below;
     * both are set independently.
     */
    public String getFinalRatingDesc() {
        return finalRatingDesc;
    }

    public void setFinalRatingDesc(String finalRatingDesc) {
        this.finalRatingDesc = finalRatingDesc;
    }

    public String getFinalRatingIndex() {
        return finalRatingIndex;
    }

    public void setFinalRatingIndex(String finalRatingIndex) {
        this.finalRatingIndex = finalRatingIndex;
    }


    public String getPotentiaRatinglIndex() {
        return potentiaRatinglIndex;
    }

    public void setPotentiaRatinglIndex(String potentiaRatinglIndex) {
        this.potentiaRatinglIndex = potentiaRatinglIndex;
    }




    public String getPotentialDesc() {
        return potentialDesc;
    }

    public void setPotentialDesc(String potentialDesc) {
        this.potentialDesc = potentialDesc;
    }



    /**
     * Returns the isLock string unchanged; no check of its text happens here.
     */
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

    public String getPromoDesc() {
        return promoDesc;
    }

    public void setPromoDesc(String promoDesc) {
        this.promoDesc = promoDesc;
    }

    public String getPromoIndex() {
        return promoIndex;
    }

    public void setPromoIndex(String promoIndex) {
        this.promoIndex = promoIndex;
    }

    public String getAppraisalIndex() {
        return appraisalIndex;
    }

    public void setAppraisalIndex(String appraisalIndex) {
        this.appraisalIndex = appraisalIndex;
    }

    public String getCommentsEmp() {
        return commentsEmp;
    }

    public void setCommentsEmp(String commentsEmp) {
        this.commentsEmp = commentsEmp;
    }

    public String getCommentsLM() {
        return commentsLM;
    }

    public void setCommentsLM(String commentsLM) {
        this.commentsLM = commentsLM;
    }

    public String getObjectives() {
        return objectives;
    }

    public void setObjectives(String objectives) {
        this.objectives = objectives;
    }

    public String getPromotableType() {
        return promotableType;
    }

    public void setPromotableType(String promotableType) {
        this.promotableType = promotableType;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getWeekness() {
        return weekness;
    }

    public void setWeekness(String weekness) {
        this.weekness = weekness;
    }

    public String getEmpRatingDesc() {
        return empRatingDesc;
    }

    public void setEmpRatingDesc(String empRatingDesc) {
        this.empRatingDesc = empRatingDesc;
    }

    /**
     * Returns the employee rating number set through the constructor or setEmp_goalRateNo.
     */
    public String getEmp_goalRateNo() {
        return Emp_goalRateNo;
    }

    public void setEmp_goalRateNo(String emp_goalRateNo) {
        Emp_goalRateNo = emp_goalRateNo;
    }

    public String getLM_goalRateNo() {
        return LM_goalRateNo;
    }

    public void setLM_goalRateNo(String LM_goalRateNo) {
        this.LM_goalRateNo = LM_goalRateNo;
    }

    public String getLmRatingDesc() {
        return lmRatingDesc;
    }

    public void setLmRatingDesc(String lmRatingDesc) {
        this.lmRatingDesc = lmRatingDesc;
    }

}
