/*
 * A country's index and name, mapped from JSON by Gson under CountryIndex and Countryname, the
 * same keys CityGenericDT carries, and stored by LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class CountryDT extends DataSupport {

    /*Attributes*/
    @Expose
    @SerializedName("CountryIndex")
    private String CountryIndex = "";
    @Expose
    @SerializedName("Countryname")
    private String Countryname = "";

    /*Methods*/
    public CountryDT(String CountryIndex, String Countryname) {
        // Goes through the setters, which store values unchanged; index first, name second.
        setCountryIndex(CountryIndex);
        setCountryname(Countryname);
    }

    public String getCountryIndex() {
        return this.CountryIndex;
    }

    public void setCountryIndex(String countryIndex) {
        this.CountryIndex = countryIndex;
    }

    public String getCountryname() {
        return this.Countryname;
    }

    public void setCountryname(String countryname) {
        this.Countryname = countryname;
    }
}
