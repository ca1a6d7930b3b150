/*
 * Maps one element of the loan-type body into loan types read from "LoanType" and rules read from
 * "Rules", each kept in its own list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanTypeDT;

import java.util.ArrayList;

public class BenefitsLoanTypeSubGDT {
    @SerializedName("LoanType")
    @Expose
    private ArrayList<BenefitsLoanTypeDT> benefitsLoanTypeDTs = new ArrayList<>();
    @SerializedName("Rules")
    @Expose
    private ArrayList<BenefitsLoanRulesDT> benefitsLoanRulesDTs = new ArrayList<>();

    /**
     * Both getters hand back the stored list; a missing key leaves it empty, but an explicit JSON
     * null replaces it with null.
     */
    public ArrayList<BenefitsLoanTypeDT> getBenefitsLoanTypeDTs()
    {
        return benefitsLoanTypeDTs;
    }
    public ArrayList<BenefitsLoanRulesDT> getBenefitsLoanRulesDTs()
    {
        return benefitsLoanRulesDTs;
    }
}
