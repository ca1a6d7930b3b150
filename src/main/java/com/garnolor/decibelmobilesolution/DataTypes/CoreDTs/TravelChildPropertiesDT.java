/*
 * Describes one property of a travel child form as the server sends it: identifiers, display text,
 * type, value, flags and parent and tab indexes, all held as strings. Gson fills the annotated
 * properties from JSON keys of the same spelling. positionItem, parentTabIndex and
 * childfieldsIndex carry no annotation and are set only by the 17-argument constructor or the
 * setters. Each instance owns a list of TravelChildFormFieldsDT read from ChildFormFields and is
 * itself an element of TravelChildFormPropertiesDT's ChildProperties list. Extending LitePal's
 * DataSupport lets instances be stored locally.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelChildPropertiesDT extends DataSupport {


    /**
     * The constructor starts this as an empty ArrayList, so callers can add fields without a null
     * check unless the setter is given null. When ChildFormFields is present in the JSON, Gson
     * puts a list of its own here.
     */
    @SerializedName("ChildFormFields")
    @Expose
    private List<TravelChildFormFieldsDT> travelChildFormFieldsDTS = new ArrayList<>();

    /**
     * Copies the 17 arguments straight into fields with no validation, so nulls survive. The
     * parameter order differs from the order the fields are declared in, so callers must follow
     * this signature: childFieldsIndex is the fourteenth argument and positionItem the
     * seventeenth.
     */
    public TravelChildPropertiesDT(String fieldContolID, String fieldIndex, String fieldStorePrecedure, String fieldText, String fieldType, String fieldTypeDescription, String fieldValue, String fieldValueIndex, String formIndex, String isActive, String isMandatory, String parentFieldIndex, String tabIndex, String childFieldsIndex, String parentFormIndex, String IsRequiredInPost, String positionItem) {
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
        // The parentFormIndex argument is stored in parentTabIndex; the class has no separate
        // parent-form field.
        parentTabIndex = parentFormIndex;
        this.IsRequiredInPost= IsRequiredInPost;
        this.positionItem=positionItem;
    }

    /**
     * Holds the raw text from the IsRequiredInPost key; nothing in this class turns it into a
     * boolean.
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
     * Set through the constructor's fifteenth argument or the setter, never from an annotated JSON
     * key.
     */
    private String parentTabIndex;


    public String getChildfieldsIndex() {
        return childfieldsIndex;
    }

    public void setChildfieldsIndex(String childfieldsIndex) {
        this.childfieldsIndex = childfieldsIndex;
    }

    /**
     * The key spellings FieldContolID and FieldStorePrecedure must match the server exactly;
     * changing either annotation string would stop the value from being parsed.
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
     * TabIndex is parsed from JSON, unlike parentTabIndex, which is assigned locally.
     */
    @SerializedName("TabIndex")
    @Expose
    private String TabIndex;

    /**
     * Distinct from any JSON ChildFieldsIndex key: it has no annotation and takes its value from
     * the constructor's fourteenth argument or setChildfieldsIndex.
     */
    private String childfieldsIndex;

    /**
     * Returns the live list rather than a copy, so adding or removing through the result changes
     * this object.
     */
    public List<TravelChildFormFieldsDT> getTravelChildFormFieldsDTS() {
        return travelChildFormFieldsDTS;
    }

    /**
     * Stores the reference as given, so the caller and this object share one list afterwards.
     */
    public void setTravelChildFormFieldsDTS(List<TravelChildFormFieldsDT> travelChildFormFieldsDTS) {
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
     * Returns whatever string was parsed or set, with no normalisation, so callers see the
     * server's exact text or null.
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
     * Replaces the tab index on this object only; parentTabIndex and the nested fields' indexes
     * keep their values.
     */
    public void setTabIndex(String tabIndex) {
        TabIndex = tabIndex;
    }

}
