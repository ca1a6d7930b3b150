/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of LoanViewStatusDT
 * entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanViewStatusDT;

import java.util.ArrayList;

public class LoanViewStatusGDT extends HeaderGDT {
    /**
     * Starts as an empty list, so a reply without a "body" key leaves it empty.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<LoanViewStatusDT> loanViewStatusDTS = new ArrayList<>();

    public ArrayList<LoanViewStatusDT> getLoanViewStatusDTS() {
        return loanViewStatusDTS;
    }
}
