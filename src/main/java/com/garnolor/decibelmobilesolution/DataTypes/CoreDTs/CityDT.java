/*
 * A city record with its index and name, read from JSON under the keys CityIndex and CityName and
 * stored by LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class CityDT extends DataSupport {

    /*Attributes*/
    @Expose
    @SerializedName("CityIndex")
    private String CityIndex = "";
    @Expose
    @SerializedName("CityName")
    private String CityName = "";

    /*Methods*/
    public CityDT(String CityIndex, String CityName) {
        // Both values are stored as given, with no trimming or null check.
        this.CityIndex = CityIndex;
        this.CityName = CityName;
    }

    public String getCityIndex() {
        return this.CityIndex;
    }

    public void setCityIndex(String CityIndex) {
        this.CityIndex = CityIndex;
    }

    public String getCityName() {
        return this.CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

}
