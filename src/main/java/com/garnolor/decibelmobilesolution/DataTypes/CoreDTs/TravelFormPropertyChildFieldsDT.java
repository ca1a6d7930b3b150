package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelFormPropertyChildFieldsDT extends DataSupport {



    @SerializedName("ChildFieldsIndex")
    @Expose
    private String ChildFieldsIndex;

    @SerializedName("ChildFieldsValues")
    @Expose
    private String ChildFieldsValues;

    @SerializedName("FieldsIndex")
    @Expose
    private String FieldsIndex;

    /**
     * Not tied to a JSON key. After parsing it only holds a value set through the constructor or
     * setTabIndex.
     */
    private String tabIndex;

    @SerializedName("FormIndex")
    @Expose
    private String FormIndex;

    @SerializedName("ChildFieldsValues2")
    @Expose
    private String ChildFieldsValues2;

    @SerializedName("ChildFieldsValues3")
    @Expose
    private String ChildFieldsValues3;



    /**
     * Not tied to a JSON key. It is filled only by the constructor or setPositionItem.
     */
    private String positionItem;

    /**
     * Nested child form fields under the key "ChildForms_Fields", null when the key is missing.
     * The setter keeps the given list itself, so later changes to that list show through the
     * getter.
     */
    @SerializedName("ChildForms_Fields")
    @Expose
    private List<TravelChildForms_FieldsDT> travelChildForms_fieldsDTS = null;
    /**
     * Not annotated for JSON, like tabIndex and positionItem. It is set by the constructor or
     * setParentFieldIndex.
     */
    private String parentFieldIndex;


    /**
     * Get parentFieldIndex
     *
     * @return The parentFieldIndex
     */
    public String getParentFieldIndex() {
        return parentFieldIndex;
    }

    /**
     * Set parentFieldIndex
     *
     * @param parentFieldIndex  The parentFieldIndex
     */
    public void setParentFieldIndex(String parentFieldIndex) {
        this.parentFieldIndex = parentFieldIndex;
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



    /**
     * Get ChildFieldsValues2
     *
     * @return The ChildFieldsValues2
     */
    public String getChildFieldsValues2() {
        return ChildFieldsValues2;
    }

    /**
     * Set ChildFieldsValues2
     *
     * @param ChildFieldsValues2  The ChildFieldsValues2
     */
    public void setChildFieldsValues2(String ChildFieldsValues2) {
        this.ChildFieldsValues2 = ChildFieldsValues2;
    }


    /**
     * Get ChildFieldsValues3
     *
     * @return The ChildFieldsValues3
     */
    public String getChildFieldsValues3() {
        return ChildFieldsValues3;
    }

    /**
     * Set ChildFieldsValues3
     *
     * @param ChildFieldValues3  The ChildFieldsValues3
     */
    public void setChildFieldsValues3(String ChildFieldValues3) {
        this.ChildFieldsValues3 = ChildFieldValues3;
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
     * @param tabIndex  The tabIndex
     */
    public void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Get ChildFieldsIndex
     *
     * @return The ChildFieldsIndex
     */
    public String getChildFieldsIndex() {
        return ChildFieldsIndex;
    }

    /**
     * Set ChildFieldsIndex
     *
     * @param ChildFieldsIndex  The ChildFieldsIndex
     */
    public void setChildFieldsIndex(String ChildFieldsIndex) {
        this.ChildFieldsIndex = ChildFieldsIndex;
    }

    /**
     * Get ChildFieldsValues
     *
     * @return The ChildFieldsValues
     */
    public String getChildFieldsValues() {
        return ChildFieldsValues;
    }

    /**
     * Set ChildFieldsValues
     *
     * @param ChildFieldsValues  The ChildFieldsValues
     */
    public void setChildFieldsValues(String ChildFieldsValues) {
        this.ChildFieldsValues = ChildFieldsValues;
    }

    /**
     * Get FieldsIndex
     *
     * @return The FieldsIndex
     */
    public String getFieldsIndex() {
        return FieldsIndex;
    }

    /**
     * Set FieldsIndex
     *
     * @param FieldsIndex  The FieldsIndex
     */
    public void setFieldsIndex(String FieldsIndex) {
        this.FieldsIndex = FieldsIndex;
    }

    /**
     * Get FormIndex
     *
     * @return The FormIndex
     */
    public String getFormIndex() {
        return FormIndex;
    }

    /**
     * Set FormIndex
     *
     * @param FormIndex  The FormIndex
     */
    public void setFormIndex(String FormIndex) {
        this.FormIndex = FormIndex;
    }

    /**
     *
     * @return
     * Get ChildForms_Fields
     */
    public List<TravelChildForms_FieldsDT> getTravelChildForms_fieldsDTS() {
        return travelChildForms_fieldsDTS;
    }

    /**
     * ChildForms_Fields
     *
     * @param travelChildForms_fieldsDTS
     * The travelChildForms_fieldsDTS
     */
    public void setTravelChildForms_fieldsDTS(List<TravelChildForms_FieldsDT> travelChildForms_fieldsDTS) {
        this.travelChildForms_fieldsDTS = travelChildForms_fieldsDTS;
    }

    /**
     * Positional Strings whose order differs from the field order: tabindex is fourth, between
     * fieldsIndex and formIndex. The nested field list is not a parameter and stays null until
     * setTravelChildForms_fieldsDTS is called.
     */
    public TravelFormPropertyChildFieldsDT(String childFieldsIndex, String childFieldsValues, String fieldsIndex, String tabindex, String formIndex, String childFieldsValues2, String childFieldsValues3, String positionItem, String parentFieldIndex) {
        this.ChildFieldsIndex = childFieldsIndex;
        this.ChildFieldsValues = childFieldsValues;
        this.FieldsIndex = fieldsIndex;
        this.tabIndex = tabindex;
        this.FormIndex = formIndex;
        this.ChildFieldsValues2 = childFieldsValues2;
        this.ChildFieldsValues3 = childFieldsValues3;
        this.positionItem = positionItem;
        this.parentFieldIndex = parentFieldIndex;
    }
}
