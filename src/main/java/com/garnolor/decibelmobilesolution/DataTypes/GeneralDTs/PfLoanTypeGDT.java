/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of PfLoanTypeDT entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PfLoanTypeDT;

import java.util.ArrayList;

public class PfLoanTypeGDT extends HeaderGDT {
    /**
     * Defaults to an empty list, so a missing "body" yields zero loan types.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<PfLoanTypeDT> pfLoanTypeDTS = new ArrayList<>();

    public ArrayList<PfLoanTypeDT> getPfLoanTypeDTS() {
        return pfLoanTypeDTS;
    }
}
