/*
 * Maps a reply's "body" array to a list of day records, alongside the header list inherited from
 * HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetDaysDT;

import java.util.ArrayList;

public class GetDaysGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<GetDaysDT> GetDaysDTs = new ArrayList<GetDaysDT>();


    /**
     * Returns the list itself, so edits affect this object.
     */
    public ArrayList<GetDaysDT> getGetDaysDTs() {
        return GetDaysDTs;
    }
}
