/*
 * Gson target whose JSON "body" array becomes a list of BenefitsLoanTypeSubGDT groups, added to
 * whatever HeaderGDT declares.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BenefitsLoanTypeGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<BenefitsLoanTypeSubGDT> benefitsLoanTypeSubGDTs = new ArrayList<>();

    public ArrayList<BenefitsLoanTypeSubGDT> getBenefitsLoanTypeSubGDTs()
    {
        return benefitsLoanTypeSubGDTs;
    }
}
