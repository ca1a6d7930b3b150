/*
 * Holds one loan schedule reply: the inherited "header" list and a "body" list of schedule records
 * read by Gson.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetLoanScheduleDT;

import java.util.ArrayList;

public class GetLoanScheduleGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<GetLoanScheduleDT> loanScheduleDTS= new ArrayList<GetLoanScheduleDT>();

    /**
     * Returns the stored list without copying.
     */
    public ArrayList<GetLoanScheduleDT> getLoanScheduleDTS() {
        return loanScheduleDTS;
    }
}
