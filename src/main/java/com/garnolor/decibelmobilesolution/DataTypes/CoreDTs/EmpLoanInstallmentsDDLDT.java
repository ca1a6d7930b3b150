/*
 * Holds one installment option from the loan policy's Installments list: a description and an
 * installment number, both kept as strings. The instance is tagged with the loan type it belongs
 * to, and extending LitePal's DataSupport gives it save and query methods.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class EmpLoanInstallmentsDDLDT extends DataSupport {

    @Expose
    @SerializedName("InstallmentDescription")
    private String InstallmentDescription = "";

    @Expose
    @SerializedName("InstallmentNo")
    private String InstallmentNo ;

    private String loanType = "";


    /**
     * Each argument is trimmed, so all three must be non-null or a NullPointerException is thrown.
     * " 12 " is stored as "12". The setters below store values untrimmed.
     */
    public EmpLoanInstallmentsDDLDT(String InstallmentDescription, String InstallmentNo, String loanType) {
        this.InstallmentDescription = InstallmentDescription.trim();
        this.InstallmentNo = InstallmentNo.trim();
        this.loanType = loanType.trim();
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getInstallmentDescription() {
        return InstallmentDescription;
    }

    public void setInstallmentDescription(String installmentDescription) {
        InstallmentDescription = installmentDescription;
    }

    public String getInstallmentNo() {
        return InstallmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        InstallmentNo = installmentNo;
    }
}
