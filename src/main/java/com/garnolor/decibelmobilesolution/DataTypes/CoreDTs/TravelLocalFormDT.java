/*
 * Holds one field of a travel form as a LitePal row, tied to a form, a trip and a control id, with
 * every value kept as a string. The constructor fills all ten fields, and plain getters and
 * setters expose them. Only the value getter and the value-ID getter reshape what they return: the
 * first blanks placeholder values on date and travel-purpose controls, and the second maps an
 * empty value ID to "0".
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class TravelLocalFormDT extends DataSupport {

    private String fieldValue="";
    private String tabIndex="";
    private String fieldControlId="";
    private String fieldValueID="";
    private String fieldParentID="";
    private String fieldParameter="";
    private String formId="";
    private String IsRequiredInPost="";
    private String isEditAllow="";
    private String tripId="";

    /**
     * Parameters arrive as value, control id, tab index, which is not the field order. All ten are
     * strings, so a swapped argument still compiles.
     */
    public TravelLocalFormDT(String fieldValue, String fieldConrolId, String tabindex, String fieldValueID, String fieldParentID,
                             String fieldParameter,String FormId,String isRequiredInPost,String isEditAllow,String tripID) {
        this.fieldValue = fieldValue;
        this.tabIndex =tabindex;
        this.fieldControlId=fieldConrolId;
        this.fieldValueID=fieldValueID;
        this.fieldParentID=fieldParentID;
        setFieldParameter(fieldParameter);
        setFormId(FormId);
        setIsRequiredInPost(isRequiredInPost);
        setIsEditAllow(isEditAllow);
        setTripId(tripID);
    }
    /**
     * Placeholders are blanked only for controls whose id contains "Date" or "lbt_TravelPurpose".
     * For control "txtFromDate", a value of " 0 " or any value with "1900" in it returns "", and
     * any other value comes back as stored; other controls always get the stored value. Both
     * fieldControlId and fieldValue must be non-null here, because contains and trim are called on
     * them.
     */
    public String getFieldValue() {
        if(this.fieldControlId.contains("Date") || this.fieldControlId.contains("lbt_TravelPurpose")) {
            if (this.fieldValue.trim().equals("0")) {return "";
            }else if (this.fieldValue.trim().contains("1900")) {return  "";}
            else {return this.fieldValue;}
        }else {return this.fieldValue;}
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldControlId() {
        return fieldControlId;
    }

    public void setFieldControlId(String fieldControlId) {
        this.fieldControlId = fieldControlId;
    }

    /**
     * An empty value ID is reported as "0", so callers get "0" rather than ""; a null field would
     * throw here.
     */
    public String getFieldValueID() {
        if(fieldValueID.isEmpty()){return "0";}
        else {return fieldValueID;}
    }

    public void setFieldValueID(String fieldValueID) {
        this.fieldValueID = fieldValueID;
    }

    public String getFieldParentID() {
        return fieldParentID;
    }

    public void setFieldParentID(String fieldParentID) {
        this.fieldParentID = fieldParentID;
    }

    public String getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getFieldParameter() {
        return fieldParameter;
    }

    public void setFieldParameter(String fieldParameter) {
        this.fieldParameter = fieldParameter;
    }
    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }
    public String getIsRequiredInPost() {
        return IsRequiredInPost;
    }
    public void setIsRequiredInPost(String isRequiredInPost) {
        IsRequiredInPost = isRequiredInPost;
    }

    public String getIsEditAllow() {
        return isEditAllow;
    }

    public void setIsEditAllow(String isEditAllow) {
        this.isEditAllow = isEditAllow;
    }
    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

}
