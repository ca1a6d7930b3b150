/*
 * Gson target for a list of expense type records under "body", with the header list inherited from
 * HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseTypeDT;

import java.util.ArrayList;

public class ExpenseTypeGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<ExpenseTypeDT> expenseTypeDTs= new ArrayList<ExpenseTypeDT>();

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<ExpenseTypeDT> getExpenseTypeDTs() {
        return expenseTypeDTs;
    }

}
