/*
 * Maps a JSON reply to the inherited "header" list and a "body" list of expense claim attachment
 * records.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimAttachmentDT;

import java.util.ArrayList;

public class ExpenseClaimAttachmentGDT extends HeaderGDT {
    /**
     * The initializer gives an empty list when the JSON omits the "body" key, so callers get an
     * empty list rather than null in that case.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<ExpenseClaimAttachmentDT> expenseClaimAttachmentDTS= new ArrayList<ExpenseClaimAttachmentDT>();

    public ArrayList<ExpenseClaimAttachmentDT> getExpenseClaimAttachmentDTS() {
        return expenseClaimAttachmentDTS;
    }
}
