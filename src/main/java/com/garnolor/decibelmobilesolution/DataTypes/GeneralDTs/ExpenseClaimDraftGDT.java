/*
 * Wraps a reply of expense claim draft records: "header" comes from HeaderGDT and "body" is read
 * into the list below.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimDraftDT;

import java.util.ArrayList;

public class ExpenseClaimDraftGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<ExpenseClaimDraftDT> expenseClaimDraftDTS= new ArrayList<ExpenseClaimDraftDT>();

    /**
     * Hands back the same list instance Gson filled.
     */
    public ArrayList<ExpenseClaimDraftDT> getExpenseClaimDraftDTS() {
        return expenseClaimDraftDTS;
    }
}
