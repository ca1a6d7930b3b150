/*
 * Holds a HeaderGDT response whose JSON "body" is a single PfLoanClientPolicyDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PfLoanClientPolicyDT;

public class PfLoanClientPolicyGDT extends HeaderGDT {

    /**
     * Has no initializer, so the getter returns null unless "body" was read in.
     */
    @Expose
    @SerializedName("body")
    private PfLoanClientPolicyDT loanPolicyDT;

    public PfLoanClientPolicyDT getLoanPolicyDT() {
        return loanPolicyDT;
    }
}
