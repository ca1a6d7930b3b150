/*
 * Wraps the list of TravelChildPropertiesDT that Gson reads from the ChildProperties key, forming
 * the middle level between TravelChildForms_FieldsDT and the leaf fields.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelChildFormPropertiesDT extends DataSupport {

    /**
     * Starts null and stays null when the JSON has no ChildProperties key, so callers must check
     * before iterating.
     */
    @SerializedName("ChildProperties")
    @Expose
    private List<TravelChildPropertiesDT> travelChildPropertiesDTS = null;


    public List<TravelChildPropertiesDT> getTravelChildPropertiesDTS() {
        return travelChildPropertiesDTS;
    }

    public void setTravelChildPropertiesDTS(List<TravelChildPropertiesDT> travelChildPropertiesDTS) {
        this.travelChildPropertiesDTS = travelChildPropertiesDTS;
    }

}
