/*
 * Parses a reply's "body" array into gratuity info records from the profile types, with the
 * "header" list from HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.GratuityInfoDT;

import java.util.ArrayList;

public class GratuityGDT extends HeaderGDT {
    /**
     * Empty by default until Gson fills it.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<GratuityInfoDT> gratuityInfoDTs= new ArrayList<GratuityInfoDT>();

    public ArrayList<GratuityInfoDT> getGratuityInfoDTs() {
        return gratuityInfoDTs;
    }
}
