/*
 * Holds a reply's "header" list and its "body" list of posted expense history records, both filled
 * by Gson.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpensePostedHistoryDT;

import java.util.ArrayList;

public class ExpensePostedHistoryGDT extends HeaderGDT {
    /**
     * Empty until Gson replaces it with the parsed "body" array.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<ExpensePostedHistoryDT> expensePostedHistoryDTS = new ArrayList<ExpensePostedHistoryDT>();

    public ArrayList<ExpensePostedHistoryDT> getExpensePostedHistoryDTS() {
        return expensePostedHistoryDTS;
    }
}
