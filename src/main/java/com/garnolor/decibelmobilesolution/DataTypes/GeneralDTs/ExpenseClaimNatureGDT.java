/*
 * Gson wrapper pairing the inherited "header" list with a "body" list of expense claim nature
 * records.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimNatureDT;

import java.util.ArrayList;

public class ExpenseClaimNatureGDT extends  HeaderGDT{
    /**
     * Stays an empty list when the parsed JSON has no "body" key.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<ExpenseClaimNatureDT> expenseClaimNatureDTS= new ArrayList<ExpenseClaimNatureDT>();

    public ArrayList<ExpenseClaimNatureDT> getExpenseClaimNatureDTS() {
        return expenseClaimNatureDTS;
    }
}
