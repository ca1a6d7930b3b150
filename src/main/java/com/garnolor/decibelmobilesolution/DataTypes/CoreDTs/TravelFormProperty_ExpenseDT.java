/*
 * Holds one field of an expense travel form. Gson fills it from the server's JSON, and LitePal can
 * store it locally through DataSupport. The exposed fields mirror the JSON keys named in their
 * annotations. Each instance may carry a list of TravelFormPropertyChildFields_ExpenseDT children,
 * and it sits inside the Properties list of TravelFormTabFormField_ExpenseDT. The unexposed fields
 * hold position, attachment and expense-number data for the device only. Every value, including
 * indexes and flags, is kept as a String, so callers parse them themselves.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelFormProperty_ExpenseDT extends DataSupport {
    /**
     * Gson binds each field to its JSON key exactly as the annotation spells it, for example
     * "FieldContolID" or "FieldStorePrecedure". Renaming the Java field leaves the JSON mapping
     * unchanged. Editing the annotation string stops the field from matching what the server
     * sends.
     */
    @Expose
    @SerializedName("FieldContolID")
    private String fieldContolID;

    @Expose
    @SerializedName("FieldIndex")
    private String fieldIndex;

    @Expose
    @SerializedName("FieldStorePrecedure")
    private String fieldStorePrecedure;

    @Expose
    @SerializedName("FieldText")
    private String fieldText;

    @Expose
    @SerializedName("FieldType")
    private String fieldType;

    @Expose
    @SerializedName("FieldTypeDescription")
    private String fieldTypeDescription;

    @Expose
    @SerializedName("FieldValue")
    private String fieldValue;

    @Expose
    @SerializedName("FieldValueIndex")
    private String fieldValueIndex;

    @Expose
    @SerializedName("FormIndex")
    private String formIndex;

    /**
     * Starts as null, and neither constructor assigns it. It stays null unless the JSON carries
     * "FormPropertiesChildFields" or a caller uses the setter, so readers must check for null
     * before iterating.
     */
    @Expose
    @SerializedName("FormPropertiesChildFields")
    private List<TravelFormPropertyChildFields_ExpenseDT> formPropertiesChildFields = null;

    @Expose
    @SerializedName("IsActive")
    private String isActive;

    @Expose
    @SerializedName("IsMandatory")
    private String isMandatory;

    @Expose
    @SerializedName("ParentFieldIndex")
    private String parentFieldIndex;

    @Expose
    @SerializedName("TabIndex")
    private String tabIndex;

    /**
     * The capitalised field name does not affect JSON, because the annotation decides the key. The
     * setter can assign it without "this." because its parameter name differs in case.
     */
    @Expose
    @SerializedName("IsRequiredInPost")
    private String IsRequiredInPost;

    private String positionItem;


    private String attachmentID;
    private String attachmentName;
    private String attachmentPath;

    private String ExpenseNo;

    /**
     * Gson calls this no-argument constructor when it parses JSON. The attachment fields and
     * ExpenseNo therefore start as null on parsed objects, not as the "0" that the long
     * constructor sets.
     */
    public TravelFormProperty_ExpenseDT() {
    }

    /**
     * Takes fifteen positional Strings. positionItem and isRequiredInPost come last, after
     * tabIndex. Swapping two arguments still compiles and silently stores values in the wrong
     * fields.
     */
    public TravelFormProperty_ExpenseDT(String fieldContolID, String fieldIndex, String fieldStorePrecedure, String
            fieldText, String fieldType, String fieldTypeDescription, String fieldValue, String fieldValueIndex,
                                              String formIndex, String isActive, String isMandatory, String
                                                      parentFieldIndex, String tabIndex, String positionItem, String
                                                      isRequiredInPost) {
        this.fieldContolID = fieldContolID;
        this.fieldIndex = fieldIndex;
        this.fieldStorePrecedure = fieldStorePrecedure;
        this.fieldText = fieldText;
        this.fieldType = fieldType;
        this.fieldTypeDescription = fieldTypeDescription;
        this.fieldValue = fieldValue;
        this.fieldValueIndex = fieldValueIndex;
        this.formIndex = formIndex;
        this.isActive = isActive;
        this.isMandatory = isMandatory;
        this.parentFieldIndex = parentFieldIndex;
        this.tabIndex = tabIndex;
        this.positionItem = positionItem;
        this.IsRequiredInPost = isRequiredInPost;

        // Objects built here start with "0" in all three attachment fields and in ExpenseNo
        // instead of null. Going through the setters means any logic added to them later also runs
        // here.
        this.setAttachmentID("0");
        this.setAttachmentName("0");
        this.setAttachmentPath("0");

        this.setExpenseNo("0");

    }

    public String getIsRequiredInPost() {
        return IsRequiredInPost;
    }

    public void setIsRequiredInPost(String isRequiredInPost) {
        IsRequiredInPost = isRequiredInPost;
    }




    public String getFieldContolID() {
        return fieldContolID;
    }

    public void setFieldContolID(String fieldContolID) {
        this.fieldContolID = fieldContolID;
    }

    public String getFieldIndex() {
        return fieldIndex;
    }

    public void setFieldIndex(String fieldIndex) {
        this.fieldIndex = fieldIndex;
    }

    public String getFieldStorePrecedure() {
        return fieldStorePrecedure;
    }

    public void setFieldStorePrecedure(String fieldStorePrecedure) {
        this.fieldStorePrecedure = fieldStorePrecedure;
    }

    public String getFieldText() {
        return fieldText;
    }

    public void setFieldText(String fieldText) {
        this.fieldText = fieldText;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldTypeDescription() {
        return fieldTypeDescription;
    }

    public void setFieldTypeDescription(String fieldTypeDescription) {
        this.fieldTypeDescription = fieldTypeDescription;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldValueIndex() {
        return fieldValueIndex;
    }

    public void setFieldValueIndex(String fieldValueIndex) {
        this.fieldValueIndex = fieldValueIndex;
    }

    public String getFormIndex() {
        return formIndex;
    }

    public void setFormIndex(String formIndex) {
        this.formIndex = formIndex;
    }

    public List<TravelFormPropertyChildFields_ExpenseDT> getFormPropertiesChildFields() {
        return formPropertiesChildFields;
    }

    public void setFormPropertiesChildFields(List<TravelFormPropertyChildFields_ExpenseDT> formPropertiesChildFields) {
        this.formPropertiesChildFields = formPropertiesChildFields;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getParentFieldIndex() {
        return parentFieldIndex;
    }

    public void setParentFieldIndex(String parentFieldIndex) {
        this.parentFieldIndex = parentFieldIndex;
    }

    public String getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getPositionItem() {
        return positionItem;
    }

    public void setPositionItem(String positionItem) {
        this.positionItem = positionItem;
    }

    public String getAttachmentID() {
        return attachmentID;
    }

    public void setAttachmentID(String attachmentID) {
        this.attachmentID = attachmentID;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public String getExpenseNo() {
        return ExpenseNo;
    }

    public void setExpenseNo(String expenseNo) {
        ExpenseNo = expenseNo;
    }
}
