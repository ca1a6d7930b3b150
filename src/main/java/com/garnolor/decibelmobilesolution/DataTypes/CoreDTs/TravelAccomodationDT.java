/*
 * Holds one accommodation choice, with its type, index, name and city index as strings, mapped
 * from JSON keys and stored through LitePal's DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelAccomodationDT extends DataSupport
{
    /**
     * All four fields are final and have no setters, so Java code can set them only through the
     * constructor.
     */
    @SerializedName("type")
    @Expose
    private final String type;

    @SerializedName("AccommodationIndex")
    @Expose
    private final String AccommodationIndex;

    @SerializedName("AccommodationName")
    @Expose
    private final String AccommodationName;

    @SerializedName("CityIndex")
    @Expose
    private final String CityIndex;

    /**
     * Stores each argument as given, including null.
     */
    public TravelAccomodationDT(String type, String AccommodationIndex, String AccommodationName, String CityIndex)
    {
        this.type = type;
        this.AccommodationIndex = AccommodationIndex;
        this.AccommodationName = AccommodationName;
        this.CityIndex = CityIndex;
    }

    public String getType() {
        return type;
    }

    public String getAccommodationIndex() {
        return AccommodationIndex;
    }

    public String getAccommodationName() {
        return AccommodationName;
    }

    public String getCityIndex() {
        return CityIndex;
    }
}
