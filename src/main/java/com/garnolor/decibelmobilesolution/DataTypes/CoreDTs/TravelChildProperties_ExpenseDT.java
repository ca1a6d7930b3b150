/*
 * Describes one property of an expense child form with the same string fields and JSON keys as
 * TravelChildPropertiesDT. Gson fills the annotated properties, while positionItem, parentTabIndex
 * and childfieldsIndex come only from the 17-argument constructor or the setters. Each instance
 * owns a list of TravelChildFormFields_ExpenseDT under ChildFormFields and sits in
 * TravelChildFormProperties_ExpenseDT's ChildProperties list. Extending LitePal's DataSupport lets
 * each instance be stored in its own local table.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelChildProperties_ExpenseDT extends DataSupport {


    /**
     * The constructor starts this as an empty ArrayList, so callers can add to it without a null
     * check unless the setter stores null. Gson puts its own list here when ChildFormFields is
     * present.
     */
    @SerializedName("ChildFormFields")
    @Expose
    private List<TravelChildFormFields_ExpenseDT> travelChildFormFieldsDTS = new ArrayList<>();

    /**
     * Assigns all 17 arguments directly with no checks, keeping nulls. Callers must follow the
     * parameter order rather than the field order: the fourteenth argument is childFieldsIndex,
     * the fifteenth goes to parentTabIndex and the last is positionItem.
     */
    public TravelChildProperties_ExpenseDT(String fieldContolID, String fieldIndex, String fieldStorePrecedure, String fieldText, String fieldType, String fieldTypeDescription, String fieldValue, String fieldValueIndex, String formIndex, String isActive, String isMandatory, String parentFieldIndex, String tabIndex, String childFieldsIndex, String parentFormIndex, String IsRequiredInPost, String positionItem) {
        FieldContolID = fieldContolID;
        FieldIndex = fieldIndex;
        FieldStorePrecedure = fieldStorePrecedure;
        FieldText = fieldText;
        FieldType = fieldType;
        FieldTypeDescription = fieldTypeDescription;
        FieldValue = fieldValue;
        FieldValueIndex = fieldValueIndex;
        FormIndex = formIndex;
        IsActive = isActive;
        IsMandatory = isMandatory;
        ParentFieldIndex = parentFieldIndex;
        TabIndex = tabIndex;
        this.childfieldsIndex = childFieldsIndex;
        // The argument named parentFormIndex is kept in parentTabIndex; no parent-form field
        // exists here.
        parentTabIndex = parentFormIndex;
        this.IsRequiredInPost= IsRequiredInPost;
        this.positionItem=positionItem;
    }

    /**
     * Kept as the raw JSON string; no conversion to a boolean happens in this class.
     */
    @SerializedName("IsRequiredInPost")
    @Expose
    private String IsRequiredInPost;

    public String getPositionItem() {
        return positionItem;
    }

    public void setPositionItem(String positionItem) {
        this.positionItem = positionItem;
    }

    private String positionItem;

    public String getIsRequiredInPost() {
        return IsRequiredInPost;
    }

    public void setIsRequiredInPost(String isRequiredInPost) {
        IsRequiredInPost = isRequiredInPost;
    }


    public String getParentTabIndex() {
        return parentTabIndex;
    }

    public void setParentTabIndex(String parentTabIndex) {
        this.parentTabIndex = parentTabIndex;
    }

    /**
     * Assigned only from the constructor or setParentTabIndex, since it has no JSON annotation.
     */
    private String parentTabIndex;


    public String getChildfieldsIndex() {
        return childfieldsIndex;
    }

    public void setChildfieldsIndex(String childfieldsIndex) {
        this.childfieldsIndex = childfieldsIndex;
    }

    /**
     * FieldContolID and FieldStorePrecedure are keyed by their exact spellings, which the JSON
     * must use; altering the annotation strings would leave these values unparsed.
     */
    @SerializedName("FieldContolID")
    @Expose
    private String FieldContolID;
    @SerializedName("FieldIndex")
    @Expose
    private String FieldIndex;
    @SerializedName("FieldStorePrecedure")
    @Expose
    private String FieldStorePrecedure;
    @SerializedName("FieldText")
    @Expose
    private String FieldText;
    @SerializedName("FieldType")
    @Expose
    private String FieldType;
    @SerializedName("FieldTypeDescription")
    @Expose
    private String FieldTypeDescription;
    @SerializedName("FieldValue")
    @Expose
    private String FieldValue;
    @SerializedName("FieldValueIndex")
    @Expose
    private String FieldValueIndex;
    @SerializedName("FormIndex")
    @Expose
    private String FormIndex;
    @SerializedName("IsActive")
    @Expose
    private String IsActive;
    @SerializedName("IsMandatory")
    @Expose
    private String IsMandatory;
    @SerializedName("ParentFieldIndex")
    @Expose
    private String ParentFieldIndex;
    /**
     * Comes from the TabIndex JSON key, separate from the locally set parentTabIndex.
     */
    @SerializedName("TabIndex")
    @Expose
    private String TabIndex;

    /**
     * Unannotated and distinct from the ChildFieldsIndex JSON key used by the leaf fields; it is
     * filled by the constructor's fourteenth argument or setChildfieldsIndex.
     */
    private String childfieldsIndex;

    /**
     * Hands out the live list, so callers that modify it modify this property's fields.
     */
    public List<TravelChildFormFields_ExpenseDT> getTravelChildFormFieldsDTS() {
        return travelChildFormFieldsDTS;
    }

    /**
     * Shares the caller's list reference instead of copying it.
     */
    public void setTravelChildFormFieldsDTS(List<TravelChildFormFields_ExpenseDT> travelChildFormFieldsDTS) {
        this.travelChildFormFieldsDTS = travelChildFormFieldsDTS;
    }

    public String getFieldContolID() {
        return FieldContolID;
    }

    public void setFieldContolID(String fieldContolID) {
        FieldContolID = fieldContolID;
    }

    public String getFieldIndex() {
        return FieldIndex;
    }

    public void setFieldIndex(String fieldIndex) {
        FieldIndex = fieldIndex;
    }

    public String getFieldStorePrecedure() {
        return FieldStorePrecedure;
    }

    public void setFieldStorePrecedure(String fieldStorePrecedure) {
        FieldStorePrecedure = fieldStorePrecedure;
    }

    public String getFieldText() {
        return FieldText;
    }

    public void setFieldText(String fieldText) {
        FieldText = fieldText;
    }

    public String getFieldType() {
        return FieldType;
    }

    public void setFieldType(String fieldType) {
        FieldType = fieldType;
    }

    public String getFieldTypeDescription() {
        return FieldTypeDescription;
    }

    public void setFieldTypeDescription(String fieldTypeDescription) {
        FieldTypeDescription = fieldTypeDescription;
    }

    public String getFieldValue() {
        return FieldValue;
    }

    public void setFieldValue(String fieldValue) {
        FieldValue = fieldValue;
    }

    public String getFieldValueIndex() {
        return FieldValueIndex;
    }

    public void setFieldValueIndex(String fieldValueIndex) {
        FieldValueIndex = fieldValueIndex;
    }

    public String getFormIndex() {
        return FormIndex;
    }

    public void setFormIndex(String formIndex) {
        FormIndex = formIndex;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    /**
     * Returns the stored text unchanged, so an absent JSON key shows up as null.
     */
    public String getIsMandatory() {
        return IsMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        IsMandatory = isMandatory;
    }

    public String getParentFieldIndex() {
        return ParentFieldIndex;
    }

    public void setParentFieldIndex(String parentFieldIndex) {
        ParentFieldIndex = parentFieldIndex;
    }

    public String getTabIndex() {
        return TabIndex;
    }

    /**
     * Changes only this object's tab index; the nested expense fields keep their own parent tab
     * values.
     */
    public void setTabIndex(String tabIndex) {
        TabIndex = tabIndex;
    }

}
