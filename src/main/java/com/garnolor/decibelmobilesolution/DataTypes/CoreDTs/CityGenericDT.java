/*
 * A city record that also carries its country index and name, mapped from JSON by Gson and stored
 * by LitePal, plus a combined city-and-country label supplied by the caller.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class CityGenericDT extends DataSupport {

    /*Attributes*/
    @Expose
    @SerializedName("CityIndex")
    private String CityIndex = "";
    @Expose
    @SerializedName("CityName")
    private String CityName = "";
    @Expose
    @SerializedName("CountryIndex")
    private String CountryIndex = "";
    @Expose
    @SerializedName("Countryname")
    private String Countryname = "";
    private String citycountryName = "";

    /*Methods*/
    public CityGenericDT(String CityIndex, String CityName, String CountryIndex, String citycountryName) {
        // Countryname is not among the constructor arguments, so it stays an empty string here
        // until setCountryname is called.
        setCityIndex(CityIndex);
        setCityName(CityName);
        setCountryIndex(CountryIndex);
        setCitycountryName(citycountryName);
    }

    public String getCountryname() {
        return this.Countryname;
    }

    public void setCountryname(String Countryname) {
        this.Countryname = Countryname;
    }

    public String getCitycountryName() {
        return this.citycountryName;
    }

    public void setCitycountryName(String citycountryName) {
        this.citycountryName = citycountryName;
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

    public void setCityName(String cityName) {
        this.CityName = cityName;
    }

    public String getCountryIndex() {
        return this.CountryIndex;
    }

    public void setCountryIndex(String countryIndex) {
        this.CountryIndex = countryIndex;
    }
}
