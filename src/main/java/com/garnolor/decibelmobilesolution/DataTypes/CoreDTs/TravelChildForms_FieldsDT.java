/*
 * Forms the top of the travel child form tree by pairing a childFieldsIndex with the
 * ChildFormProperties list. Each entry of that list holds TravelChildPropertiesDT items, which in
 * turn hold the leaf TravelChildFormFieldsDT values.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class TravelChildForms_FieldsDT extends DataSupport{

    /**
     * Declared as ArrayList rather than List, so anything assigned through the constructor or
     * setter must be an ArrayList.
     */
    @SerializedName("ChildFormProperties")
    @Expose
    private ArrayList<TravelChildFormPropertiesDT> travelChildFormPropertiesDTS = null;

    /**
     * Fills only the index and leaves the property list null; the list comes later from the setter
     * or from the two-argument constructor.
     */
    public TravelChildForms_FieldsDT(String childFieldsIndex) {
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
     * Stores the caller's list reference as is, so later changes to that list are visible through
     * this object.
     */
    public TravelChildForms_FieldsDT(ArrayList<TravelChildFormPropertiesDT> travelChildFormPropertiesDTS, String childFieldsIndex) {
        this.travelChildFormPropertiesDTS = travelChildFormPropertiesDTS;
        this.childFieldsIndex = childFieldsIndex;
    }

    public ArrayList<TravelChildFormPropertiesDT> getTravelChildFormPropertiesDTS() {
        return travelChildFormPropertiesDTS;
    }

    public void setTravelChildFormPropertiesDTS(ArrayList<TravelChildFormPropertiesDT> travelChildFormPropertiesDTS) {
        this.travelChildFormPropertiesDTS = travelChildFormPropertiesDTS;
    }

}
