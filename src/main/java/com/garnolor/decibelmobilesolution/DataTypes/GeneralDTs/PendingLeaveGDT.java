/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of PendingLeaveDT
 * entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PendingLeaveDT;

import java.util.ArrayList;

public class PendingLeaveGDT extends HeaderGDT {
    /**
     * Defaults to an empty list, so a reply without "body" yields zero entries, not null.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<PendingLeaveDT> pendingLeaveDTs = new ArrayList<>();

    public ArrayList<PendingLeaveDT> getPendingLeaveDTs() {
        return pendingLeaveDTs;
    }
}
