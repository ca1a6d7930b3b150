/*
 * Gson target that reads the JSON "body" array into CityDT entries, with an empty list when the
 * key is absent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CityDT;

import java.util.ArrayList;

public class CityGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<CityDT> cityDTs =new ArrayList<>();

    public ArrayList<CityDT> getCityDTs()
    {
        return cityDTs;
    }
}
