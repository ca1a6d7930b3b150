/*
 * Holds one leaf field of a travel child form: its own index, up to three value strings, and the
 * indexes of the field, form and tabs it sits under. Gson fills the six annotated properties from
 * JSON keys spelled exactly like the fields. parentTabIndex and childParenttabIndex have no
 * annotation, so they are meant to be set through the constructor or the setters. Extending
 * LitePal's DataSupport lets each instance be stored as a row in the local database.
 * TravelChildPropertiesDT keeps a list of these objects under its ChildFormFields key.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelChildFormFieldsDT extends DataSupport {
    /**
     * The annotation string, not the Java name, is the JSON key, so renaming the field is harmless
     * but editing "ChildFieldsIndex" here would stop the value being read.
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
    @SerializedName("FormIndex")
    @Expose
    private String FormIndex;

    private String parentTabIndex;

    @SerializedName("ChildFieldsValues2")
    @Expose
    private String ChildFieldsValues2;
    @SerializedName("ChildFieldsValues3")
    @Expose
    private String ChildFieldsValues3;

    public String getChildParenttabIndex() {
        return childParenttabIndex;
    }


    /**
     * Assigns all eight strings in parameter order with no checks, so null arguments stay null;
     * the fifth argument fills parentTabIndex and the eighth fills the separate
     * childParenttabIndex.
     */
    public TravelChildFormFieldsDT(String childFieldsIndex, String childFieldsValues, String fieldsIndex, String formIndex, String parentTabIndex, String childFieldsValues2, String childFieldsValues3, String childParenttabIndex) {
        ChildFieldsIndex = childFieldsIndex;
        ChildFieldsValues = childFieldsValues;
        FieldsIndex = fieldsIndex;
        FormIndex = formIndex;
        this.parentTabIndex = parentTabIndex;
        ChildFieldsValues2 = childFieldsValues2;
        ChildFieldsValues3 = childFieldsValues3;
        this.childParenttabIndex = childParenttabIndex;
    }


    public void setChildParenttabIndex(String childParenttabIndex) {
        this.childParenttabIndex = childParenttabIndex;
    }

    private String childParenttabIndex;

    public String getChildFieldsValues2() {
        return ChildFieldsValues2;
    }

    public void setChildFieldsValues2(String childFieldsValues2) {
        ChildFieldsValues2 = childFieldsValues2;
    }

    public String getChildFieldsValues3() {
        return ChildFieldsValues3;
    }

    public void setChildFieldsValues3(String childFieldsValues3) {
        ChildFieldsValues3 = childFieldsValues3;
    }

    public String getParentTabIndex() {
        return parentTabIndex;
    }

    public void setParentTabIndex(String parentTabIndex) {
        this.parentTabIndex = parentTabIndex;
    }



    public String getChildFieldsIndex() {
        return ChildFieldsIndex;
    }

    public void setChildFieldsIndex(String childFieldsIndex) {
        ChildFieldsIndex = childFieldsIndex;
    }

    public String getChildFieldsValues() {
        return ChildFieldsValues;
    }

    public void setChildFieldsValues(String childFieldsValues) {
        ChildFieldsValues = childFieldsValues;
    }

    public String getFieldsIndex() {
        return FieldsIndex;
    }

    public void setFieldsIndex(String fieldsIndex) {
        FieldsIndex = fieldsIndex;
    }

    public String getFormIndex() {
        return FormIndex;
    }

    public void setFormIndex(String formIndex) {
        FormIndex = formIndex;
    }

}
