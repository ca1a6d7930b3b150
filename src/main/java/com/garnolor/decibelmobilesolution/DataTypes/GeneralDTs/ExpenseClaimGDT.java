/*
 * Unlike its sibling wrappers, reads "body" as a single expense claim object rather than a list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimDT;

public class ExpenseClaimGDT extends HeaderGDT {
    /**
     * "body" must be a JSON object here; a JSON array under that key makes Gson fail to parse.
     */
    @Expose
    @SerializedName("body")
    private ExpenseClaimDT expenseClaimDTS= new ExpenseClaimDT();

    public ExpenseClaimDT getExpenseClaimDTS() {
        return expenseClaimDTS;
    }
}
