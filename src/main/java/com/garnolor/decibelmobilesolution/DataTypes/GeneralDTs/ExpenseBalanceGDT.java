/*
 * Gson target for a reply whose "body" is a list of expense balance entries, alongside the
 * "header" list from HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ExpenseBalanceDT;

import java.util.ArrayList;

public class ExpenseBalanceGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<ExpenseBalanceDT> expenseBalanceDTs = new ArrayList<ExpenseBalanceDT>();

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object.
     */
    public ArrayList<ExpenseBalanceDT> getExpenseBalanceDTs() {
        return expenseBalanceDTs;
    }
}
