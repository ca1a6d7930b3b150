/*
 * Stores the values of goal key measures through LitePal and reads their index and description
 * from JSON through Gson. Rows are told apart by headerId and keyId, and optionally by period,
 * goal type, appraisal index and appraisal type. There are three constructors for the different
 * sets of context a caller holds. The three static methods only update keyValue on an existing
 * row. None of them inserts, so a row must first be saved from a constructed object, or the update
 * does nothing.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceGoalFormKeyMeasuresDT extends DataSupport{

    /**
     * These fields have no JSON mapping and are set only by the constructors or setters. Which of
     * them are filled depends on the constructor used: the four-argument one leaves everything
     * except headerId and keyValue null.
     */
    private String headerId, keyValue,goalTypeIndex, period,appraisalIndex,appraisalType,appraisalTypeDec;

    /**
     * The JSON key "GoalKeyMeasureIndex" fills keyId, and the lookups in the static methods match
     * rows on this value.
     */
    @SerializedName("GoalKeyMeasureIndex")
    @Expose
    private String keyId;

    @SerializedName("GoalKeyMeasureDesc")
    @Expose
    private String keyName;

    public PerformanceGoalFormKeyMeasuresDT(String headerId, String keyName, String keyId, String keyValue, String goalTypeIndex, String period, String appraisalIndex, String appraisalType, String appraisalTypeDec) {
        this.headerId = headerId;
        this.keyName = keyName;
        this.keyId = keyId;
        this.keyValue = keyValue;
        this.goalTypeIndex = goalTypeIndex;
        this.period = period;
        this.appraisalIndex = appraisalIndex;
        this.appraisalType = appraisalType;
        this.appraisalTypeDec = appraisalTypeDec;
    }

    /**
     * Here keyName comes before keyId, while the four-argument constructor takes keyId before
     * keyName. All arguments are Strings, so swapping them compiles without error.
     */
    public PerformanceGoalFormKeyMeasuresDT(String headerId, String keyName, String keyId, String keyValue, String goalTypeIndex, String period) {
        this.headerId = headerId;
        this.keyName = keyName;
        this.keyId = keyId;
        this.keyValue = keyValue;
        this.goalTypeIndex = goalTypeIndex;
        this.period = period;
    }

    public PerformanceGoalFormKeyMeasuresDT(String headerId, String keyId, String keyName, String keyValue) {
        this.headerId = headerId;
        this.keyId = keyId;
        this.keyValue = keyValue;
        this.keyName = keyName;
    }

    /**
     * Finds a row that matches all six columns and sets only its keyValue. appraisalTypeDec plays
     * no part in the match. If no row matches, nothing is written.
     */
    public static void saveOrUpdateMeasure2(String headerId,String keyId,String keyValue, String period,String goalTypeIndex,String appraisalIndex, String appraisalType){

        if (DataSupport.where("headerId = ? AND keyId = ? AND period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ?",
                headerId,keyId,period,goalTypeIndex,appraisalIndex,appraisalType).find(PerformanceGoalFormKeyMeasuresDT.class).size() > 0) {
            // The same six-column condition is run again to load the row. When several rows match,
            // only the first one returned is updated.
            PerformanceGoalFormKeyMeasuresDT measure =  DataSupport.where("headerId = ? AND keyId = ? AND period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ?",
                    headerId,keyId,period,goalTypeIndex,appraisalIndex,appraisalType).findFirst(PerformanceGoalFormKeyMeasuresDT.class);
            measure.setKeyValue(keyValue);
            measure.save();
        }
    }

    /**
     * Matches on four columns only. Rows that differ just in appraisalIndex or appraisalType all
     * match, and only the first one returned gets the new keyValue.
     */
    public static void saveOrUpdateMeasure(String headerId,String keyId,String keyValue, String period,String goalTypeIndex){

        if (DataSupport.where("headerId = ? AND keyId = ? AND period = ? AND goalTypeIndex = ?",headerId,keyId,period,goalTypeIndex).find(PerformanceGoalFormKeyMeasuresDT.class).size() > 0) {
            PerformanceGoalFormKeyMeasuresDT measure =  DataSupport.where("headerId = ? AND keyId = ? AND period = ? AND goalTypeIndex = ?",headerId,keyId,period,goalTypeIndex).findFirst(PerformanceGoalFormKeyMeasuresDT.class);
            measure.setKeyValue(keyValue);
            measure.save();
        }
    }

    /**
     * Matches on headerId and keyId alone, so rows from different periods or goal types count as
     * the same measure. Only keyValue changes, and the keyName argument is not written to the row.
     */
    public static void saveOrUpdate(String headerId,String keyId, String keyValue, String keyName){

        if (DataSupport.where("headerId =? AND keyId = ?",headerId,keyId).find(PerformanceGoalFormKeyMeasuresDT.class).size() > 0) {
            // The spacing in "headerId =?" above and "headerId = ?" here does not change the
            // query. Both conditions select the same rows, so the row checked for is the one
            // loaded.
            PerformanceGoalFormKeyMeasuresDT measure =  DataSupport.where("headerId = ? AND keyId = ?",headerId,keyId).findFirst(PerformanceGoalFormKeyMeasuresDT.class);
            measure.setKeyValue(keyValue);
            measure.save();
        }
    }

    public String getAppraisalIndex() {
        return appraisalIndex;
    }

    public void setAppraisalIndex(String appraisalIndex) {
        this.appraisalIndex = appraisalIndex;
    }

    public String getAppraisalType() {
        return appraisalType;
    }

    public void setAppraisalType(String appraisalType) {
        this.appraisalType = appraisalType;
    }

    public String getAppraisalTypeDec() {
        return appraisalTypeDec;
    }

    public void setAppraisalTypeDec(String appraisalTypeDec) {
        this.appraisalTypeDec = appraisalTypeDec;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getGoalTypeIndex() {
        return goalTypeIndex;
    }

    public void setGoalTypeIndex(String goalTypeIndex) {
        this.goalTypeIndex = goalTypeIndex;
    }

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
