/*
 * Gson target whose "body" is a single CompanyLoanSaveOrPostDT object, not an array. The field has
 * no initializer, so the getter returns null when the key is absent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CompanyLoanSaveOrPostDT;

public class CompanyLoanSaveOrPostGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private CompanyLoanSaveOrPostDT companyLoanSaveOrPostDTS;


    public CompanyLoanSaveOrPostDT getCompanyLoanSaveOrPostDTS()
    {
        return companyLoanSaveOrPostDTS;
    }
}
