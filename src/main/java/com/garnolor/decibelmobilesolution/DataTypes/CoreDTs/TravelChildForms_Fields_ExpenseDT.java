/*
 * Forms the top of the expense child form tree by pairing a childFieldsIndex with a
 * ChildFormProperties list of TravelChildFormProperties_ExpenseDT. Each entry of that list holds
 * expense properties, which hold the expense leaf fields.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class TravelChildForms_Fields_ExpenseDT extends DataSupport{

    /**
     * Uses the same JSON key as the travel version, so the parsed type depends only on the class
     * Gson is asked to build.
     */
    @SerializedName("ChildFormProperties")
    @Expose
    private ArrayList<TravelChildFormProperties_ExpenseDT> travelChildFormPropertiesDTS = null;

    /**
     * Sets the index alone; the properties list stays null until the setter or the other
     * constructor supplies one.
     */
    public TravelChildForms_Fields_ExpenseDT(String childFieldsIndex) {
        this.childFieldsIndex = childFieldsIndex;
    }

    public String getChildFieldsIndex() {
        return childFieldsIndex;
    }

    public void setChildFieldsIndex(String childFieldsIndex) {
        this.childFieldsIndex = childFieldsIndex;
    }

    private String childFieldsIndex;


    /**
     * Keeps the given ArrayList by reference rather than copying it, so the caller and this object
     * share the same list.
     */
    public TravelChildForms_Fields_ExpenseDT(ArrayList<TravelChildFormProperties_ExpenseDT> travelChildFormPropertiesDTS, String childFieldsIndex) {
        this.travelChildFormPropertiesDTS = travelChildFormPropertiesDTS;
        this.childFieldsIndex = childFieldsIndex;
    }

    public ArrayList<TravelChildFormProperties_ExpenseDT> getTravelChildFormPropertiesDTS() {
        return travelChildFormPropertiesDTS;
    }

    public void setTravelChildFormPropertiesDTS(ArrayList<TravelChildFormProperties_ExpenseDT> travelChildFormPropertiesDTS) {
        this.travelChildFormPropertiesDTS = travelChildFormPropertiesDTS;
    }

}
