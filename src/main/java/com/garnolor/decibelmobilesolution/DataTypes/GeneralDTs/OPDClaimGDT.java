/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of OPDClaimDT entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDClaimDT;

import java.util.ArrayList;

public class OPDClaimGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<OPDClaimDT> opdClaimDTS = new ArrayList<>();

    /**
     * Returns the OPDClaimDT list read from "body"; it is the list itself, not a copy.
     */
    public ArrayList<OPDClaimDT> getAttendanceDetailSubGDTs() {
        return opdClaimDTS;
    }
}
