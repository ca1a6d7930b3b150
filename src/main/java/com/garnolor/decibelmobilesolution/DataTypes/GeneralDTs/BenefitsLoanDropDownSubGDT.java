/*
 * Holds two lists that Gson fills from a JSON object: calculation-type entries under
 * "CalculationType" and withdrawal entries under "withdrawlType". Both lists start empty, so a
 * response missing either key still gives a non-null list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanCalculationTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanWithDrawalDT;

import java.util.ArrayList;

public class BenefitsLoanDropDownSubGDT {
    @SerializedName("CalculationType")
    @Expose
    private ArrayList<BenefitsLoanCalculationTypeDT> benefitsLoanCalculationTypeDTs = new ArrayList<>();
    @SerializedName("withdrawlType")
    @Expose
    private ArrayList<BenefitsLoanWithDrawalDT> benefitsLoanWithDrawalDTs = new ArrayList<>();

    /**
     * Both getters return the stored list itself, not a copy, so a caller's edits change this
     * object.
     */
    public ArrayList<BenefitsLoanCalculationTypeDT> getBenefitsLoanCalculationTypeDTs()
    {
        return benefitsLoanCalculationTypeDTs;
    }
    public ArrayList<BenefitsLoanWithDrawalDT> getBenefitsLoanWithDrawalDTs()
    {
        return benefitsLoanWithDrawalDTs;
    }
}
