/*
 * One element of the country/province/city body, held as three independent lists read from
 * "Country", "City" and "Provience". Its city list holds CityGenericDT, not the CityDT used by
 * CityGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CityGenericDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CountryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProvinceDT;

import java.util.ArrayList;

public class CountryProCityCategoryGDT {
    @SerializedName("Country")
    @Expose
    private ArrayList<CountryDT> countryDTs =new ArrayList<>();
    @SerializedName("City")
    @Expose
    private ArrayList<CityGenericDT> cityDTs =new ArrayList<>();
    /**
     * The key must match the JSON spelling exactly; changing it to "Province" would leave
     * provinceDTs empty.
     */
    @SerializedName("Provience")
    @Expose
    private ArrayList<ProvinceDT> provinceDTs =new ArrayList<>();

    public ArrayList<CountryDT> getCountryDTs()
    {
        return countryDTs;
    }
    public ArrayList<CityGenericDT> getCityDTs()
    {
        return cityDTs;
    }
    public ArrayList<ProvinceDT> getProvinceDTs()
    {
        return provinceDTs;
    }
}
