/*
 * A loan type and its description, mapped from JSON by Gson and stored by LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class CompanyLoanTypesDT extends DataSupport {

    /*Attributes*/
    @Expose
    @SerializedName("LoanDescription")
    private String longDescription = "";
    @Expose
    @SerializedName("LoanType")
    private String loanType = "";

    /*Methods*/

    public CompanyLoanTypesDT(String longDescription, String loanType) {
        // The field named longDescription holds the JSON key LoanDescription. The constructor
        // takes the description first and the type second, and both are Strings.
        this.longDescription = longDescription;
        this.loanType = loanType;
    }

    public String getLongDescription() {
        return this.longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getLoanType() {
        return this.loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }
}
