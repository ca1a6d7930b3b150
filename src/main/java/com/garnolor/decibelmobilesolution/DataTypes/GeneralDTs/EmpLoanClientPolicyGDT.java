/*
 * Gson target whose "body" is a single EmpLoanPolicyDT object. It has no default, so the getter
 * returns null when the key is absent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanPolicyDT;

public class EmpLoanClientPolicyGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private EmpLoanPolicyDT loanPolicyDT;

    public EmpLoanPolicyDT getLoanPolicyDT()
    {
        return loanPolicyDT;
    }
}
