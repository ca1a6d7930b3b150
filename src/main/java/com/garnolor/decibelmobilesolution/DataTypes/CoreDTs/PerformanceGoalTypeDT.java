/*
 * Holds one performance goal type's settings, both as read from JSON and as a row stored on the
 * device. Gson fills the annotated fields by matching each @SerializedName key, and extending
 * LitePal's DataSupport lets the same object be saved to and queried from the local database.
 * Every scalar value, including counts, weightages and yes/no flags, is kept as a String, so any
 * arithmetic or flag test depends on the caller parsing it. Three extra fields carry context the
 * JSON does not supply and are set only through the constructor or their setters. Sub-types and
 * key measures hang off the object as two lists, and each accessor simply reads or replaces one
 * field, with no validation, copying or derived values.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

/**
 * Nothing here computes a value: the serialized and persisted shape is defined entirely by the
 * field list, so adding, removing or renaming a field changes what Gson reads and what LitePal
 * stores.
 */
public class PerformanceGoalTypeDT extends DataSupport {

    private String period ="";
    private  String appraisalIndex = "";
    private  String appraisalTypeDesc = "";

    @Expose
    @SerializedName("AchievementWeightage")
    private String achievementWeightage;
    @Expose
    @SerializedName("AppraisalType")
    private String appraisalType;
    @Expose
    @SerializedName("GoalTypeDesc")
    private String goalTypeDesc;
    @Expose
    @SerializedName("GoalTypeIndex")
    private String goalTypeIndex;
    @Expose
    @SerializedName("IsAchievementRequired")
    private String isAchievementRequired;
    @Expose
    @SerializedName("IsAutoIntegration")
    private String isAutoIntegration;
    @Expose
    @SerializedName("IsFunctionTypeRequired")
    private String isFunctionTypeRequired;
    @Expose
    @SerializedName("IsKPIRequire")
    private String isKPIRequire;
    @Expose
    @SerializedName("IsLMMCommentReq")
    private String isLMMCommentReq;
    @Expose
    @SerializedName("IsLockable")
    private String isLockable;
    @Expose
    @SerializedName("IsMTRSelfRatingRequired")
    private String isMTRSelfRatingRequired;
    /**
     * The key text is matched exactly as written, so it must stay identical to the name the
     * payload sends; the field, getter and setter names follow the same spelling.
     */
    @Expose
    @SerializedName("IsMeasureMendatory")
    private String isMeasureMendatory;
    @Expose
    @SerializedName("IsMeasureRequired")
    private String isMeasureRequired;
    @Expose
    @SerializedName("IsRatingRequired")
    private String isRatingRequired;
    @Expose
    @SerializedName("IsScoreCard")
    private String isScoreCard;
    @Expose
    @SerializedName("IsScoreRequired")
    private String isScoreRequired;
    @Expose
    @SerializedName("IsScoreRestricted")
    private String isScoreRestricted;
    @Expose
    @SerializedName("IsSelfAchievementRequired")
    private String isSelfAchievementRequired;
    @Expose
    @SerializedName("IsSelfRatingRequired")
    private String isSelfRatingRequired;
    @Expose
    @SerializedName("IsWeightageProportional")
    private String isWeightageProportional;
    @Expose
    @SerializedName("IsWeightageRequired")
    private String isWeightageRequired;
    @Expose
    @SerializedName("MainGoalType")
    private String mainGoalType;
    @Expose
    @SerializedName("MainGoalWeightage")
    private String mainGoalWeightage;
    /**
     * Goal counts arrive as text. A caller must parse them before comparing, and Integer.parseInt
     * throws on null or "", so a missing key has to be guarded first.
     */
    @Expose
    @SerializedName("MaxGoals")
    private String maxGoals;
    @Expose
    @SerializedName("MaxWeightage")
    private String maxWeightage;
    @Expose
    @SerializedName("MinGoals")
    private String minGoals;
    @Expose
    @SerializedName("MinWeightage")
    private String minWeightage;
    /**
     * Stored exactly as received: nothing in this class recomputes it from totalWeightage or the
     * other weightage fields.
     */
    @Expose
    @SerializedName("RemainingWeightage")
    private String remainingWeightage;
    @Expose
    @SerializedName("RestrictOnMaxGoals")
    private String restrictOnMaxGoals;
    @Expose
    @SerializedName("SortOrder")
    private String sortOrder;
    @Expose
    @SerializedName("SurveyIndex")
    private String surveyIndex;
    @Expose
    @SerializedName("TotalNoOfGoal")
    private String totalNoOfGoal;
    @Expose
    @SerializedName("TotalWeightage")
    private String totalWeightage;
    @Expose
    @SerializedName("WeightageCalRestriction")
    private String weightageCalRestriction;
    @Expose
    @SerializedName("WeightageCriteria")
    private String weightageCriteria;
    @Expose
    @SerializedName("WeightageStart")
    private String weightageStart;
    /**
     * Unlike the other keys, this key and the next one start with a lowercase "is". A payload that
     * sends "IsMTRRatingRequired" therefore would not populate this field.
     */
    @Expose
    @SerializedName("isMTRRatingRequired")
    private String isMTRRatingRequired;
    @Expose
    @SerializedName("isTargetAchievementReq")
    private String isTargetAchievementReq;
    /**
     * Filled from the "GoalSubType" JSON array. It stays null when the key is absent, because
     * neither the initializer nor the constructor creates a list.
     */
    @Expose
    @SerializedName("GoalSubType")
   private ArrayList<PerformanceGoalSubTypeDT> performanceGoalSubTypeDT =null;

    /**
     * Filled from the "GoalKeyMeasure" array. It stays null when that key is missing, so callers
     * must check for null before iterating.
     */
    @Expose
    @SerializedName("GoalKeyMeasure")
    private ArrayList<PerformanceGoalFormKeyMeasuresDT> goalKeyMeasure=null;

    /**
     * All 41 parameters are Strings and are bound by position, so swapping two of them, for
     * example maxGoals and minGoals, compiles silently and stores each value in the wrong field.
     * The three local-only values come last here, unlike their place in the field list. Neither
     * list is assigned, so both stay null until a setter or Gson fills them.
     */
    public PerformanceGoalTypeDT(String achievementWeightage, String appraisalType, String goalTypeDesc, String goalTypeIndex, String isAchievementRequired, String isAutoIntegration, String isFunctionTypeRequired, String isKPIRequire, String isLMMCommentReq, String isLockable, String isMTRSelfRatingRequired, String isMeasureMendatory, String isMeasureRequired, String isRatingRequired, String isScoreCard, String isScoreRequired, String isScoreRestricted, String isSelfAchievementRequired, String isSelfRatingRequired, String isWeightageProportional, String isWeightageRequired, String mainGoalType, String mainGoalWeightage, String maxGoals, String maxWeightage, String minGoals, String minWeightage, String remainingWeightage, String restrictOnMaxGoals, String sortOrder, String surveyIndex, String totalNoOfGoal, String totalWeightage, String weightageCalRestriction, String weightageCriteria, String weightageStart, String isMTRRatingRequired, String isTargetAchievementReq, String period, String appraisalIndex, String appraisalTypeDesc) {
        this.achievementWeightage = achievementWeightage;
        this.appraisalType = appraisalType;
        this.goalTypeDesc = goalTypeDesc;
        this.goalTypeIndex = goalTypeIndex;
        this.isAchievementRequired = isAchievementRequired;
        this.isAutoIntegration = isAutoIntegration;
        this.isFunctionTypeRequired = isFunctionTypeRequired;
        this.isKPIRequire = isKPIRequire;
        this.isLMMCommentReq = isLMMCommentReq;
        this.isLockable = isLockable;
        this.isMTRSelfRatingRequired = isMTRSelfRatingRequired;
        this.isMeasureMendatory = isMeasureMendatory;
        this.isMeasureRequired = isMeasureRequired;
        this.isRatingRequired = isRatingRequired;
        this.isScoreCard = isScoreCard;
        this.isScoreRequired = isScoreRequired;
        this.isScoreRestricted = isScoreRestricted;
        this.isSelfAchievementRequired = isSelfAchievementRequired;
        this.isSelfRatingRequired = isSelfRatingRequired;
        this.isWeightageProportional = isWeightageProportional;
        this.isWeightageRequired = isWeightageRequired;
        this.mainGoalType = mainGoalType;
        this.mainGoalWeightage = mainGoalWeightage;
        this.maxGoals = maxGoals;
        this.maxWeightage = maxWeightage;
        this.minGoals = minGoals;
        this.minWeightage = minWeightage;
        this.remainingWeightage = remainingWeightage;
        this.restrictOnMaxGoals = restrictOnMaxGoals;
        this.sortOrder = sortOrder;
        this.surveyIndex = surveyIndex;
        this.totalNoOfGoal = totalNoOfGoal;
        this.totalWeightage = totalWeightage;
        this.weightageCalRestriction = weightageCalRestriction;
        this.weightageCriteria = weightageCriteria;
        this.weightageStart = weightageStart;
        this.isMTRRatingRequired = isMTRRatingRequired;
        this.isTargetAchievementReq = isTargetAchievementReq;
        this.period = period;
        this.appraisalIndex = appraisalIndex;
        this.appraisalTypeDesc = appraisalTypeDesc;
    }

    /**
     * This accessor and the other four for period and appraisalTypeDesc are the only way the three
     * unannotated fields change after construction.
     */
    public String getAppraisalIndex() {
        return appraisalIndex;
    }

    public void setAppraisalIndex(String appraisalIndex) {
        this.appraisalIndex = appraisalIndex;
    }

    public String getAppraisalTypeDesc() {
        return appraisalTypeDesc;
    }

    public void setAppraisalTypeDesc(String appraisalTypeDesc) {
        this.appraisalTypeDesc = appraisalTypeDesc;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * Returns the field itself rather than a copy, so adding to or removing from the returned list
     * changes this object. The result is null when nothing was ever assigned.
     */
    public ArrayList<PerformanceGoalFormKeyMeasuresDT> getGoalKeyMeasure() {
        return goalKeyMeasure;
    }

    /**
     * Keeps the caller's list reference. Later edits to that list remain visible through
     * getGoalKeyMeasure, and passing null clears the measures.
     */
    public void setGoalKeyMeasure(ArrayList<PerformanceGoalFormKeyMeasuresDT> goalKeyMeasure) {
        this.goalKeyMeasure = goalKeyMeasure;
    }

    /**
     * Reads the same field as getIs_MTRRatingRequired, so both getters always return the same
     * value.
     */
    public String getIsMTRRatingRequired() {
        return isMTRRatingRequired;
    }

    public void setIsMTRRatingRequired(String isMTRRatingRequired) {
        this.isMTRRatingRequired = isMTRRatingRequired;
    }

    /**
     * Returns the raw flag text. Testing it means comparing strings, and that comparison must
     * handle null when the key was absent.
     */
    public String getIsLockable() {
        return isLockable;
    }

    public void setIsLockable(String isLockable) {
        this.isLockable = isLockable;
    }

    public String getIsTargetAchievementReq() {
        return isTargetAchievementReq;
    }

    public void setIsTargetAchievementReq(String isTargetAchievementReq) {
        this.isTargetAchievementReq = isTargetAchievementReq;
    }

    /**
     * Same reference semantics as getGoalKeyMeasure: the live list is returned, or null when none
     * was set.
     */
    public ArrayList<PerformanceGoalSubTypeDT> getPerformanceGoalSubTypeDT() {
        return performanceGoalSubTypeDT;
    }

    /**
     * Replaces the whole sub-type list by reference. Nothing here merges the new list with the
     * previous one.
     */
    public void setPerformanceGoalSubTypeDT(ArrayList<PerformanceGoalSubTypeDT> performanceGoalSubTypeDT) {
        this.performanceGoalSubTypeDT = performanceGoalSubTypeDT;
    }

    public String getAchievementWeightage() {
        return achievementWeightage;
    }

    public void setAchievementWeightage(String achievementWeightage) {
        this.achievementWeightage = achievementWeightage;
    }

    public String getAppraisalType() {
        return appraisalType;
    }

    public void setAppraisalType(String appraisalType) {
        this.appraisalType = appraisalType;
    }

    public String getGoalTypeDesc() {
        return goalTypeDesc;
    }

    public void setGoalTypeDesc(String goalTypeDesc) {
        this.goalTypeDesc = goalTypeDesc;
    }

    public String getGoalTypeIndex() {
        return goalTypeIndex;
    }

    public void setGoalTypeIndex(String goalTypeIndex) {
        this.goalTypeIndex = goalTypeIndex;
    }

    /**
     * Like every Is... getter, this returns the text exactly as received rather than a boolean,
     * and the class does no interpretation of the flag.
     */
    public String getIsAchievementRequired() {
        return isAchievementRequired;
    }

    public void setIsAchievementRequired(String isAchievementRequired) {
        this.isAchievementRequired = isAchievementRequired;
    }

    public String getIsAutoIntegration() {
        return isAutoIntegration;
    }

    public void setIsAutoIntegration(String isAutoIntegration) {
        this.isAutoIntegration = isAutoIntegration;
    }

    public String getIsFunctionTypeRequired() {
        return isFunctionTypeRequired;
    }

    public void setIsFunctionTypeRequired(String isFunctionTypeRequired) {
        this.isFunctionTypeRequired = isFunctionTypeRequired;
    }

    public String getIsKPIRequire() {
        return isKPIRequire;
    }

    public void setIsKPIRequire(String isKPIRequire) {
        this.isKPIRequire = isKPIRequire;
    }

    public String getIsLMMCommentReq() {
        return isLMMCommentReq;
    }

    public void setIsLMMCommentReq(String isLMMCommentReq) {
        this.isLMMCommentReq = isLMMCommentReq;
    }

    public String getIsMTRSelfRatingRequired() {
        return isMTRSelfRatingRequired;
    }

    public void setIsMTRSelfRatingRequired(String isMTRSelfRatingRequired) {
        this.isMTRSelfRatingRequired = isMTRSelfRatingRequired;
    }

    public String getIsMeasureMendatory() {
        return isMeasureMendatory;
    }

    public void setIsMeasureMendatory(String isMeasureMendatory) {
        this.isMeasureMendatory = isMeasureMendatory;
    }

    public String getIsMeasureRequired() {
        return isMeasureRequired;
    }

    public void setIsMeasureRequired(String isMeasureRequired) {
        this.isMeasureRequired = isMeasureRequired;
    }

    public String getIsRatingRequired() {
        return isRatingRequired;
    }

    public void setIsRatingRequired(String isRatingRequired) {
        this.isRatingRequired = isRatingRequired;
    }

    public String getIsScoreCard() {
        return isScoreCard;
    }

    public void setIsScoreCard(String isScoreCard) {
        this.isScoreCard = isScoreCard;
    }

    public String getIsScoreRequired() {
        return isScoreRequired;
    }

    public void setIsScoreRequired(String isScoreRequired) {
        this.isScoreRequired = isScoreRequired;
    }

    public String getIsScoreRestricted() {
        return isScoreRestricted;
    }

    public void setIsScoreRestricted(String isScoreRestricted) {
        this.isScoreRestricted = isScoreRestricted;
    }

    public String getIsSelfAchievementRequired() {
        return isSelfAchievementRequired;
    }

    public void setIsSelfAchievementRequired(String isSelfAchievementRequired) {
        this.isSelfAchievementRequired = isSelfAchievementRequired;
    }

    public String getIsSelfRatingRequired() {
        return isSelfRatingRequired;
    }

    public void setIsSelfRatingRequired(String isSelfRatingRequired) {
        this.isSelfRatingRequired = isSelfRatingRequired;
    }

    public String getIsWeightageProportional() {
        return isWeightageProportional;
    }

    public void setIsWeightageProportional(String isWeightageProportional) {
        this.isWeightageProportional = isWeightageProportional;
    }

    public String getIsWeightageRequired() {
        return isWeightageRequired;
    }

    public void setIsWeightageRequired(String isWeightageRequired) {
        this.isWeightageRequired = isWeightageRequired;
    }

    public String getMainGoalType() {
        return mainGoalType;
    }

    public void setMainGoalType(String mainGoalType) {
        this.mainGoalType = mainGoalType;
    }

    public String getMainGoalWeightage() {
        return mainGoalWeightage;
    }

    public void setMainGoalWeightage(String mainGoalWeightage) {
        this.mainGoalWeightage = mainGoalWeightage;
    }

    /**
     * Goal limits are compared as strings unless parsed first. For example, "10".compareTo("9") is
     * negative, so a text comparison would treat a limit of 10 as smaller than 9.
     */
    public String getMaxGoals() {
        return maxGoals;
    }

    public void setMaxGoals(String maxGoals) {
        this.maxGoals = maxGoals;
    }

    /**
     * Weightage limits are also text. Parse them, for example with Double.parseDouble, before
     * checking a total against them, because that call throws on null or non-numeric input.
     */
    public String getMaxWeightage() {
        return maxWeightage;
    }

    public void setMaxWeightage(String maxWeightage) {
        this.maxWeightage = maxWeightage;
    }

    public String getMinGoals() {
        return minGoals;
    }

    public void setMinGoals(String minGoals) {
        this.minGoals = minGoals;
    }

    public String getMinWeightage() {
        return minWeightage;
    }

    public void setMinWeightage(String minWeightage) {
        this.minWeightage = minWeightage;
    }

    public String getRestrictOnMaxGoals() {
        return restrictOnMaxGoals;
    }

    public void setRestrictOnMaxGoals(String restrictOnMaxGoals) {
        this.restrictOnMaxGoals = restrictOnMaxGoals;
    }

    /**
     * Sorting on this raw string orders "10" before "2". Callers that need numeric order must
     * parse the value first.
     */
    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSurveyIndex() {
        return surveyIndex;
    }

    public void setSurveyIndex(String surveyIndex) {
        this.surveyIndex = surveyIndex;
    }

    /**
     * Setting totalWeightage or mainGoalWeightage does not touch this value. The fields are
     * independent, so any relationship between them is kept by whoever sets them.
     */
    public String getRemainingWeightage() {
        return remainingWeightage;
    }

    public void setRemainingWeightage(String remainingWeightage) {
        this.remainingWeightage = remainingWeightage;
    }

    /**
     * The goal count as sent in the payload. The sizes of the two lists are not used to derive it.
     */
    public String getTotalNoOfGoal() {
        return totalNoOfGoal;
    }

    public void setTotalNoOfGoal(String totalNoOfGoal) {
        this.totalNoOfGoal = totalNoOfGoal;
    }

    public String getTotalWeightage() {
        return totalWeightage;
    }

    public void setTotalWeightage(String totalWeightage) {
        this.totalWeightage = totalWeightage;
    }

    public String getWeightageCalRestriction() {
        return weightageCalRestriction;
    }

    public void setWeightageCalRestriction(String weightageCalRestriction) {
        this.weightageCalRestriction = weightageCalRestriction;
    }

    public String getWeightageCriteria() {
        return weightageCriteria;
    }

    public void setWeightageCriteria(String weightageCriteria) {
        this.weightageCriteria = weightageCriteria;
    }

    public String getWeightageStart() {
        return weightageStart;
    }

    public void setWeightageStart(String weightageStart) {
        this.weightageStart = weightageStart;
    }

    /**
     * A second accessor pair for the same field as getIsMTRRatingRequired and
     * setIsMTRRatingRequired. Whichever setter runs last decides the value both getters return.
     */
    public String getIs_MTRRatingRequired() {
        return isMTRRatingRequired;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no "this."
     * qualifier.
     */
    public void setIs_MTRRatingRequired(String is_MTRRatingRequired) {
        isMTRRatingRequired = is_MTRRatingRequired;
    }

    /**
     * Reads the same field as getIsTargetAchievementReq, and writes through either setter are
     * visible through both getters.
     */
    public String getIs_TargetAchievementReq() {
        return isTargetAchievementReq;
    }

    /**
     * Overwrites the value that setIsTargetAchievementReq stores, because both setters assign the
     * same field.
     */
    public void setIs_TargetAchievementReq(String is_TargetAchievementReq) {
        isTargetAchievementReq = is_TargetAchievementReq;
    }
}
