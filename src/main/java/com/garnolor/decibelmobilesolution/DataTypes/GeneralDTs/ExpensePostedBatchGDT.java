/*
 * Parsed form of a reply holding the "header" list from HeaderGDT and a "body" list of posted
 * expense batch records.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpensePostedBatchDT;

import java.util.ArrayList;

public class ExpensePostedBatchGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<ExpensePostedBatchDT> expensePostedBatchDTS = new ArrayList<ExpensePostedBatchDT>();

    /**
     * Returns the live list; changes made through it stay on this object.
     */
    public ArrayList<ExpensePostedBatchDT> getExpensePostedBatchDTS() {
        return expensePostedBatchDTS;
    }
}
