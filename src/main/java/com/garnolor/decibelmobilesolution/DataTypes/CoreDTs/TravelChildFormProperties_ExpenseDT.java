/*
 * Wraps the list of TravelChildProperties_ExpenseDT that Gson reads from ChildProperties, the
 * middle level between TravelChildForms_Fields_ExpenseDT and the expense leaf fields.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelChildFormProperties_ExpenseDT extends DataSupport {

    /**
     * Null until Gson finds a ChildProperties key or the setter runs, so an absent key leaves
     * callers with null rather than an empty list.
     */
    @SerializedName("ChildProperties")
    @Expose
    private List<TravelChildProperties_ExpenseDT> travelChildPropertiesDTS = null;


    public List<TravelChildProperties_ExpenseDT> getTravelChildPropertiesDTS() {
        return travelChildPropertiesDTS;
    }

    public void setTravelChildPropertiesDTS(List<TravelChildProperties_ExpenseDT> travelChildPropertiesDTS) {
        this.travelChildPropertiesDTS = travelChildPropertiesDTS;
    }

}
