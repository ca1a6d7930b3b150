/*
 * Reads the JSON "body" array into CompanyLoanTypesDT entries alongside the HeaderGDT fields. The
 * list starts empty, so an absent key gives an empty list, not null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CompanyLoanTypesDT;

import java.util.ArrayList;

public class CompanyLoanTypesGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<CompanyLoanTypesDT> companyLoanTypesDTS=new ArrayList<>();

    public ArrayList<CompanyLoanTypesDT> getCompanyLoanTypesDTS()
    {
        return companyLoanTypesDTS;
    }
}
