/*
 * Binds a response's JSON "body" array to a list of RostersDT, extending HeaderGDT. An absent body
 * key leaves the pre-created empty list in place.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RostersDT;

import java.util.ArrayList;

public class RostersGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<RostersDT> rostersDTS = new ArrayList<>();

    public ArrayList<RostersDT> getRostersDTS() {
        return rostersDTS;
    }

}
