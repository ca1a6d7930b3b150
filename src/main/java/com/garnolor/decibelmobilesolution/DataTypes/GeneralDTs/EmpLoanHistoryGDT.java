/*
 * Reads the JSON "body" array into EmpLoanHistoryDT entries alongside the HeaderGDT fields. The
 * list starts empty, so an absent key gives an empty list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanHistoryDT;

import java.util.ArrayList;

public class EmpLoanHistoryGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<EmpLoanHistoryDT> empLoanHistoryDTS=new ArrayList<>();

    public ArrayList<EmpLoanHistoryDT> getEmpLoanHistoryDTS()
    {
        return empLoanHistoryDTS;
    }
}
