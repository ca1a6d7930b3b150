package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * One field definition inside a form tab, parsed by Gson and storable through LitePal. IsActive,
 * IsMandatory and IsRequiredInPost are plain Strings, and no accepted values are enforced here.
 */
public class TravelFormPropertyDT extends DataSupport {

    /**
     * The key "FieldContolID" must keep its exact spelling, because it is the name matched during
     * parsing. The Java field can be renamed freely as long as this annotation value stays.
     */
    @SerializedName("FieldContolID")
    @Expose
    private String fieldContolID;

    @SerializedName("FieldIndex")
    @Expose
    private String fieldIndex;

    /**
     * "FieldStorePrecedure" is likewise the exact JSON key. Correcting its spelling in the
     * annotation would stop the value from being read.
     */
    @SerializedName("FieldStorePrecedure")
    @Expose
    private String fieldStorePrecedure;

    @SerializedName("FieldText")
    @Expose
    private String fieldText;

    @SerializedName("FieldType")
    @Expose
    private String fieldType;

    @SerializedName("FieldTypeDescription")
    @Expose
    private String fieldTypeDescription;

    @SerializedName("FieldValue")
    @Expose
    private String fieldValue;

    @SerializedName("FieldValueIndex")
    @Expose
    private String fieldValueIndex;

    @SerializedName("FormIndex")
    @Expose
    private String formIndex;

    @SerializedName("IsActive")
    @Expose
    private String isActive;

    @SerializedName("IsMandatory")
    @Expose
    private String isMandatory;

    @SerializedName("ParentFieldIndex")
    @Expose
    private String parentFieldIndex;

    @SerializedName("TabIndex")
    @Expose
    private String tabIndex;

    /**
     * The only field without a JSON mapping. It is set through the constructor or setPositionItem.
     */
    private String positionItem;
    /**
     * Starts upper-case, unlike its neighbours. LitePal takes column names from field names, so
     * renaming it changes the stored column.
     */
    @SerializedName("IsRequiredInPost")
    @Expose
    private String IsRequiredInPost;



    /**
     * Child fields under "FormPropertiesChildFields", null when the key is missing. Neither
     * constructor fills this list.
     */
    @SerializedName("FormPropertiesChildFields")
    @Expose
    private List<TravelFormPropertyChildFieldsDT> formPropertiesChildFields = null;


    /**
     * With a no-arg constructor, Gson builds instances through it, so field initializers run
     * during parsing.
     */
    public TravelFormPropertyDT() {
    }

    /**
     * Fifteen positional Strings in field order, except that positionItem comes before
     * IsRequiredInPost at the end. The child field list is not a parameter and stays null until
     * set.
     */
    public TravelFormPropertyDT(String fieldContolID, String fieldIndex, String fieldStorePrecedure, String fieldText, String fieldType, String fieldTypeDescription, String fieldValue, String fieldValueIndex, String formIndex, String isActive, String isMandatory, String parentFieldIndex, String tabIndex, String positionItem, String IsRequiredInPost) {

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
        this.IsRequiredInPost = IsRequiredInPost;
    }

    /**
     * Get IsRequiredInPost
     *
     * @return The IsRequiredInPost
     */
    public String getIsRequiredInPost() {
        return IsRequiredInPost;
    }

    /**
     * Set IsRequiredInPost
     *
     * @param IsRequiredInPost  The IsRequiredInPost
     */
    public void setIsRequiredInPost(String IsRequiredInPost) {
        this.IsRequiredInPost = IsRequiredInPost;
    }
    // region  Getter and Setters
    /**
     * Get FieldContolID
     *
     * @return The FieldContolID
     */
    public String getFieldContolID() {
        return fieldContolID;
    }

    /**
     * Set FieldContolID
     *
     * @param fieldContolID  The FieldContolID
     */
    public void setFieldContolID(String fieldContolID) {
        this.fieldContolID = fieldContolID;
    }

    /**
     * Get FieldIndex
     *
     * @return The FieldIndex
     */
    public String getFieldIndex() {
        return fieldIndex;
    }

    /**
     * Set FieldIndex
     *
     * @param fieldIndex  The FieldIndex
     */
    public void setFieldIndex(String fieldIndex) {
        this.fieldIndex = fieldIndex;
    }

    /**
     * Get FieldStorePrecedure
     *
     * @return The FieldStorePrecedure
     */
    public String getFieldStorePrecedure() {
        return fieldStorePrecedure;
    }

    /**
     * Set FieldStorePrecedure
     *
     * @param fieldStorePrecedure  The FieldStorePrecedure
     */
    public void setFieldStorePrecedure(String fieldStorePrecedure) {
        this.fieldStorePrecedure = fieldStorePrecedure;
    }

    /**
     * Get FieldText
     *
     * @return The FieldText
     */
    public String getFieldText() {
        return fieldText;
    }

    /**
     * Set FieldText
     *
     * @param fieldText  The fieldText
     */
    public void setFieldText(String fieldText) {
        this.fieldText = fieldText;
    }

    /**
     * Get FieldType
     *
     * @return The FieldType
     */
    public String getFieldType() {
        return fieldType;
    }

    /**
     * Set FieldType
     *
     * @param fieldType  The FieldType
     */
    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Get FieldTypeDescription
     *
     * @return The FieldTypeDescription
     */
    public String getFieldTypeDescription() {
        return fieldTypeDescription;
    }

    /**
     * Set FieldTypeDescription
     *
     * @param fieldTypeDescription  The FieldTypeDescription
     */
    public void setFieldTypeDescription(String fieldTypeDescription) {
        this.fieldTypeDescription = fieldTypeDescription;
    }

    /**
     * Get FieldValue
     *
     * @return The FieldValue
     */
    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * Set FieldValue
     *
     * @param fieldValue  The FieldValue
     */
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * Get FieldValueIndex
     *
     * @return The FieldValueIndex
     */
    public String getFieldValueIndex() {
        return fieldValueIndex;
    }

    /**
     * Set FieldValueIndex
     *
     * @param fieldValueIndex  The FieldValueIndex
     */
    public void setFieldValueIndex(String fieldValueIndex) {
        this.fieldValueIndex = fieldValueIndex;
    }

    /**
     * Get FormIndex
     *
     * @return The FormIndex
     */
    public String getFormIndex() {
        return formIndex;
    }

    /**
     * Set FormIndex
     *
     * @param formIndex  The FormIndex
     */
    public void setFormIndex(String formIndex) {
        this.formIndex = formIndex;
    }

    public List<TravelFormPropertyChildFieldsDT> getFormPropertiesChildFields() {
        return formPropertiesChildFields;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible through
     * getFormPropertiesChildFields.
     */
    public void setFormPropertiesChildFields(List<TravelFormPropertyChildFieldsDT> formPropertiesChildFields) {
        this.formPropertiesChildFields = formPropertiesChildFields;
    }


    /**
     * Get IsActive
     *
     * @return The IsActive
     */
    public String getIsActive() {
        return isActive;
    }

    /**
     * Set IsActive
     *
     * @param isActive  The isActive
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
    /**
     * Get IsMandatory
     *
     * @return The IsMandatory
     */
    public String getIsMandatory() {
        return isMandatory;
    }

    /**
     * Set IsMandatory
     *
     * @param isMandatory  The IsMandatory
     */
    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }
    /**
     * Get ParentFieldIndex
     *
     * @return The ParentFieldIndex
     */
    public String getParentFieldIndex() {
        return parentFieldIndex;
    }

    /**
     * Set ParentFieldIndex
     *
     * @param parentFieldIndex  The parentFieldIndex
     */
    public void setParentFieldIndex(String parentFieldIndex) {
        this.parentFieldIndex = parentFieldIndex;
    }


    /**
     * Get TabIndex
     *
     * @return The TabIndex
     */
    public String getTabIndex() {
        return tabIndex;
    }

    /**
     * Set TabIndex
     *
     * @param tabIndex  The TabIndex
     */
    public void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Get positionItem
     *
     * @return The positionItem
     */
    public String getPositionItem() {
        return positionItem;
    }

    /**
     * Set positionItem
     *
     * @param positionItem  The positionItem
     */
    public void setPositionItem(String positionItem) {
        this.positionItem = positionItem;
    }



    // endregion
}
