/*
 * Gson wrapper pairing the inherited "header" list with a "body" list of leave post records.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeavePostDT;

import java.util.ArrayList;

public class LeavePostGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<LeavePostDT> leavePostDTS = new ArrayList<LeavePostDT>();

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<LeavePostDT> getLeavePostDTS() {
        return leavePostDTS;
    }
}
