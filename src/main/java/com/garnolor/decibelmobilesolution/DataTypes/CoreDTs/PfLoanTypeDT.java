/*
 * Pairs a loan type code with its description, read from JSON and storable as a LitePal row.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PfLoanTypeDT extends DataSupport{

    /**
     * Gson has no no-argument constructor here, so it creates instances without running these
     * initializers. A missing key then leaves the field null rather than "".
     */
    @Expose
    @SerializedName("LoanDescription")
    private String loanDescription="";

    @Expose
    @SerializedName("LoanType")
    private String loanType="";

    /**
     * The accessor is named LongDescription but reads and writes loanDescription, which is the
     * "LoanDescription" key.
     */
    public String getLongDescription() {
        return loanDescription;
    }

    public void setLongDescription(String longDescription) {
        this.loanDescription = longDescription;
    }

    public PfLoanTypeDT(String longDescription, String loanType) {
        this.loanDescription = longDescription;
        this.loanType = loanType;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }
}
