/*
 * Carries the travel rules for one travel group, read from JSON through Gson and storable as a
 * LitePal row. Each field maps to one JSON key by its SerializedName and has a plain getter and
 * setter pair, with no logic beyond storing and returning values. The fifteen-argument constructor
 * fills all fields at once, and all of them except ruleNo are strings, including the show flags
 * and the cancel bit.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelRulesDT extends DataSupport {

    /**
     * Gson matches SerializedName values exactly and case-sensitively against the JSON keys.
     * Renaming a Java field is harmless, but changing a SerializedName leaves that field null once
     * the key no longer matches.
     */
    @SerializedName("CancelationValidity")
    @Expose
    private String cancelationValidity;

    /**
     * Expose only has an effect when the Gson instance is built to exclude fields without it.
     * Every field here carries it, so all of them are read either way.
     */
    @SerializedName("GroupIndex")
    @Expose
    private String groupIndex;

    @SerializedName("IsDayStay")
    @Expose
    private String isDayStay;


    @SerializedName("MaxValidity")
    @Expose
    private String maxValidity;
    @SerializedName("MinValidity")
    @Expose
    private String minValidity;
    /**
     * Because this is typed as Object, Gson fills it with whatever JSON type arrives, for example
     * a Double for a number, a String for text, or null. Callers must check the type before using
     * it.
     */
    @SerializedName("RuleNo")
    @Expose
    private Object ruleNo;
    @SerializedName("ShowLMSelection")
    @Expose
    private String showLMSelection;
    @SerializedName("ShowPersonalDays")
    @Expose
    private String showPersonalDays;
    @SerializedName("ShowTravelAdvance")
    @Expose
    private String showTravelAdvance;

    @SerializedName("ShowVisaStatus")
    @Expose
    private String showVisaStatus;
    /**
     * Unlike the other keys, these two start in lower case and must stay that way to match the
     * JSON.
     */
    @SerializedName("travelgroupDescription")
    @Expose
    private String travelgroupDescription;

    @SerializedName("travelgroupType")
    @Expose
    private String  travelgroupType;

    @SerializedName("TravelCancelBit")
    @Expose
    private String travelCancelBit;

    @SerializedName("ShowCurrencyExchangeRate")
    @Expose
    private String showCurrencyExchangeRate;

    /**
     * These accessors sit above the field they serve; both the field and its JSON key start with a
     * capital I.
     */
    public String getIsAccommodationAllow() {
        return IsAccommodationAllow;
    }

    public void setIsAccommodationAllow(String isAccommodationAllow) {
        IsAccommodationAllow = isAccommodationAllow;
    }

    @SerializedName("IsAccommodationAllow")
    @Expose
    private String IsAccommodationAllow;

    public String getShowCurrencyExchangeRate() {
        return showCurrencyExchangeRate;
    }

    public void setShowCurrencyExchangeRate(String showCurrencyExchangeRate) {
        this.showCurrencyExchangeRate = showCurrencyExchangeRate;
    }





    /**
     * Arguments are assigned strictly by position, so the caller's order must follow this list.
     * With fourteen strings and one Object, a swapped pair of strings is not caught by the
     * compiler.
     */
    public TravelRulesDT(String cancelationValidity,String groupIndex,String isDayStay,String maxValidity,String minValidity,Object ruleNo,
                         String showLMSelection,String showPersonalDays,String showTravelAdvance,String showVisaStatus,String travelgroupDescription,
                         String travelgroupType,String travelCancelBit,String showCurrencyExchangeRate,String IsAccommodationAllow) {

        this.cancelationValidity =cancelationValidity;
        this.groupIndex=groupIndex;
        this.isDayStay=isDayStay;
        this.maxValidity=maxValidity;
        this.minValidity=minValidity;
        this.ruleNo=ruleNo;
        this.showLMSelection=showLMSelection;
        this.showPersonalDays=showPersonalDays;
        this.showTravelAdvance=showTravelAdvance;
        this.showVisaStatus=showVisaStatus;
        this.travelgroupDescription=travelgroupDescription;
        this.travelgroupType=travelgroupType;
        this.travelCancelBit=travelCancelBit;
        this.showCurrencyExchangeRate=showCurrencyExchangeRate;
        this.IsAccommodationAllow=IsAccommodationAllow;
    }

    public String getTravelCancelBit() {
        return travelCancelBit;
    }

    public void setTravelCancelBit(String travelCancelBit) {
        this.travelCancelBit = travelCancelBit;
    }

    public String getCancelationValidity() {
        return cancelationValidity;
    }

    public void setCancelationValidity(String cancelationValidity) {
        this.cancelationValidity = cancelationValidity;
    }

    public String getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(String groupIndex) {
        this.groupIndex = groupIndex;
    }

    public String getIsDayStay() {
        return isDayStay;
    }

    public void setIsDayStay(String isDayStay) {
        this.isDayStay = isDayStay;
    }

    public String getMaxValidity() {
        return maxValidity;
    }

    public void setMaxValidity(String maxValidity) {
        this.maxValidity = maxValidity;
    }

    public String getMinValidity() {
        return minValidity;
    }

    public void setMinValidity(String minValidity) {
        this.minValidity = minValidity;
    }

    /**
     * Returns the raw Object stored by Gson or the constructor, with no conversion.
     */
    public Object getRuleNo() {
        return ruleNo;
    }

    public void setRuleNo(Object ruleNo) {
        this.ruleNo = ruleNo;
    }

    public String getShowLMSelection() {
        return showLMSelection;
    }

    public void setShowLMSelection(String showLMSelection) {
        this.showLMSelection = showLMSelection;
    }

    public String getShowPersonalDays() {
        return showPersonalDays;
    }

    public void setShowPersonalDays(String showPersonalDays) {
        this.showPersonalDays = showPersonalDays;
    }

    public String getShowTravelAdvance() {
        return showTravelAdvance;
    }

    public void setShowTravelAdvance(String showTravelAdvance) {
        this.showTravelAdvance = showTravelAdvance;
    }

    public String getShowVisaStatus() {
        return showVisaStatus;
    }

    public void setShowVisaStatus(String showVisaStatus) {
        this.showVisaStatus = showVisaStatus;
    }

    public String getTravelgroupDescription() {
        return travelgroupDescription;
    }

    public void setTravelgroupDescription(String travelgroupDescription) {
        this.travelgroupDescription = travelgroupDescription;
    }

    public String getTravelgroupType() {
        return travelgroupType;
    }

    public void setTravelgroupType(String travelgroupType) {
        this.travelgroupType = travelgroupType;
    }



}
