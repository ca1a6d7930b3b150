/*
 * Groups the loan policy data for a client that arrives in one JSON response. It holds one rules
 * object under "PD" and three lists under "FD", "Ins" and "CM", covering deduction months,
 * installment choices and markup calculations. The class only carries data and does no checking or
 * calculation of its own.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class PfLoanClientPolicyDT extends DataSupport{

    /**
     * Unlike the three list fields, "PD" maps to a single object. It is null if the key is missing
     * from the JSON.
     */
    @Expose
    @SerializedName("PD")
    private PfLoanClientRulesDT pfRulesDT;

    /**
     * Each list getter returns the stored list itself rather than a copy, so changes made through
     * it alter this object. A key missing from the JSON leaves its list null rather than empty.
     */
    @Expose
    @SerializedName("FD")
    private List<EmpLoanDeductionMonthDDLDT> empLoanDeductionMonthDDLDTList;

    @Expose
    @SerializedName("Ins")
    private List<EmpLoanInstallmentsDDLDT> empLoanInstallmentsDDLDTList;

    @Expose
    @SerializedName("CM")
    private List<LoanCalculateMarkupDT> loanCalculateMarkupDTS;

    public PfLoanClientRulesDT getPfRulesDT() {
        return pfRulesDT;
    }

    public void setPfRulesDT(PfLoanClientRulesDT pfRulesDT) {
        this.pfRulesDT = pfRulesDT;
    }

    public List<EmpLoanDeductionMonthDDLDT> getEmpLoanDeductionMonthDDLDTList() {
        return empLoanDeductionMonthDDLDTList;
    }

    public void setEmpLoanDeductionMonthDDLDTList(List<EmpLoanDeductionMonthDDLDT> empLoanDeductionMonthDDLDTList) {
        this.empLoanDeductionMonthDDLDTList = empLoanDeductionMonthDDLDTList;
    }

    public List<EmpLoanInstallmentsDDLDT> getEmpLoanInstallmentsDDLDTList() {
        return empLoanInstallmentsDDLDTList;
    }

    public void setEmpLoanInstallmentsDDLDTList(List<EmpLoanInstallmentsDDLDT> empLoanInstallmentsDDLDTList) {
        this.empLoanInstallmentsDDLDTList = empLoanInstallmentsDDLDTList;
    }

    public List<LoanCalculateMarkupDT> getLoanCalculateMarkupDTS() {
        return loanCalculateMarkupDTS;
    }

    public void setLoanCalculateMarkupDTS(List<LoanCalculateMarkupDT> loanCalculateMarkupDTS) {
        this.loanCalculateMarkupDTS = loanCalculateMarkupDTS;
    }
}
