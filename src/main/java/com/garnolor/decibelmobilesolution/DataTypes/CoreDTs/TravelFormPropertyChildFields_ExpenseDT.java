package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Expense Form Tabs Properties Child Fields
 */

public class TravelFormPropertyChildFields_ExpenseDT extends DataSupport {

    /**
     * Uses the same JSON keys as TravelFormPropertyChildFieldsDT, but its nested list holds
     * TravelChildForms_Fields_ExpenseDT. The two classes are therefore not interchangeable, and
     * LitePal keeps each in its own table.
     */
    @SerializedName("ChildFieldsIndex")
    @Expose
    private String ChildFieldsIndex;

    @SerializedName("ChildFieldsValues")
    @Expose
    private String ChildFieldsValues;

    @SerializedName("FieldsIndex")
    @Expose
    private String FieldsIndex;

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
     * positionItem and parentFieldIndex are also unannotated. They get values only from the
     * constructor or their setters.
     */
    private String positionItem;
    private String parentFieldIndex;

    /**
     * Holds the "ChildForms_Fields" key, null when the key is absent. The setter stores the
     * caller's list reference, not a copy.
     */
    @SerializedName("ChildForms_Fields")
    @Expose
    private List<TravelChildForms_Fields_ExpenseDT> travelChildForms_fieldsDTS = null;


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
     * @return Get TravelChildForms_Fields_ExpenseDT
     */
    public List<TravelChildForms_Fields_ExpenseDT> getTravelChildForms_fieldsDTS() {
        return travelChildForms_fieldsDTS;
    }

    /**
     * ChildForms_Fields
     *
     * @param travelChildForms_fieldsDTS
     *          The travelChildForms_fieldsDTS
     */
    public void setTravelChildForms_fieldsDTS(List<TravelChildForms_Fields_ExpenseDT> travelChildForms_fieldsDTS) {
        this.travelChildForms_fieldsDTS = travelChildForms_fieldsDTS;
    }

    /**
     * Same parameter order as the non-expense class: tabindex is fourth, ahead of formIndex. All
     * arguments are Strings, so a swap still compiles, and the nested list stays null.
     */
    public TravelFormPropertyChildFields_ExpenseDT(String childFieldsIndex, String childFieldsValues, String fieldsIndex, String tabindex, String formIndex, String childFieldsValues2, String childFieldsValues3, String positionItem, String parentFieldIndex) {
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
