/*
 * Maps the "body" array of a HeaderGDT-based response onto a list of SearchOptionDT. The getter
 * returns the stored list, which is empty until deserialization fills it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SearchOptionDT;

import java.util.ArrayList;

public class SearchOptionGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<SearchOptionDT> searchOptionDTS=new ArrayList<>();

    public ArrayList<SearchOptionDT> getSearchOptionDTS() {
        return searchOptionDTS;
    }
}
