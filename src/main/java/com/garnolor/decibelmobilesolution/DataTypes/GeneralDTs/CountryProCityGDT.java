/*
 * Gson target whose "body" array becomes CountryProCityCategoryGDT elements, each holding its own
 * country, city and province lists.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CountryProCityGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<CountryProCityCategoryGDT> countryProCityCategoryGDTs =new ArrayList<>();

    public ArrayList<CountryProCityCategoryGDT> getCountryProCityCategoryGDTs()
    {
        return countryProCityCategoryGDTs;
    }
}
