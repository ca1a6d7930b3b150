/*
 * Holds one travel status code and its description, mapped from the JSON keys TravelStatus and
 * Description and storable as a LitePal row.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelStatusDT extends DataSupport{

    /**
     * Both fields are final and have no setters, so an instance keeps the values it was built
     * with.
     */
    @SerializedName("TravelStatus")
    @Expose
    private final String TravelStatus;

    @SerializedName("Description")
    @Expose
    private final String Description;

    public TravelStatusDT(String travelStatus,String description){
        TravelStatus=travelStatus;
        Description=description;
    }

    public String getTravelStatus() {
        return TravelStatus;
    }

    public String getDescription() {
        return Description;
    }
}
