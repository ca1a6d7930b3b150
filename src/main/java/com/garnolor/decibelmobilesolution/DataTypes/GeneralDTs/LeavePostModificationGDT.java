/*
 * Maps a reply's "body" array to leave post modification records, with the "header" list coming
 * from HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeavePostModificationDT;

import java.util.ArrayList;

public class LeavePostModificationGDT extends HeaderGDT {
    /**
     * Keeps its empty initial list when the parsed JSON has no "body" key.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<LeavePostModificationDT> leavePostModificationDTS = new ArrayList<LeavePostModificationDT>();

    public ArrayList<LeavePostModificationDT> getLeavePostModificationDTS() {
        return leavePostModificationDTS;
    }
}
