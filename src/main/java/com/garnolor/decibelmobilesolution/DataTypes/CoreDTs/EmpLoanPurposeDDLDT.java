/*
 * Holds one purpose option from the loan policy's Purpose list, pairing a description with its
 * LRPurpose code. Each entry is tagged with a loan type, and extending LitePal's DataSupport gives
 * it save and query methods.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class EmpLoanPurposeDDLDT  extends DataSupport {

    @Expose
    @SerializedName("Description")
    private String Description = "";

    /**
     * Kept as a String, while EmpLoanHistoryDT stores LRPurpose as an int.
     */
    @Expose
    @SerializedName("LRPurpose")
    private String LRPurpose ;

    private String loanType = "";


    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    /**
     * Assigns the arguments directly with no trimming or null handling, unlike
     * EmpLoanInstallmentsDDLDT's constructor.
     */
    public EmpLoanPurposeDDLDT(String description, String LRPurpose, String loanType) {
        Description = description;
        this.LRPurpose = LRPurpose;
        this.loanType = loanType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLRPurpose() {
        return LRPurpose;
    }

    public void setLRPurpose(String LRPurpose) {
        this.LRPurpose = LRPurpose;
    }
}
