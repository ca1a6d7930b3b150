/*
 * Response wrapper whose "body" array becomes BenefitsLoanDropDownSubGDT items, a type in this
 * same package. The list defaults to empty.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BenefitsLoanDropDownGDT extends HeaderGDT {
    /**
     * The blank line after these annotations does not detach them; they still apply to the field
     * declared below.
     */
    @Expose
    @SerializedName("body")

    private ArrayList<BenefitsLoanDropDownSubGDT> benefitsLoanDropDownSubGDTs=new ArrayList<>();

    public ArrayList<BenefitsLoanDropDownSubGDT> getBenefitsLoanDropDownSubGDTs() {
        return benefitsLoanDropDownSubGDTs;
    }
}
