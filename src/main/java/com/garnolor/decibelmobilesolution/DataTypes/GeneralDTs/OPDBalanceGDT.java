/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of OPDBalanceDT entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDBalanceDT;

import java.util.ArrayList;

public class OPDBalanceGDT extends HeaderGDT {
    /**
     * Defaults to an empty list, so a reply without "body" leaves it empty.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<OPDBalanceDT> opdBalanceDTS = new ArrayList<>();

    public ArrayList<OPDBalanceDT> getOpdBalanceDTS() {
        return opdBalanceDTS;
    }
}
