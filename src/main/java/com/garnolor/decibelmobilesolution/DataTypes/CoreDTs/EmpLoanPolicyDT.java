/*
 * Groups the loan policy returned as one JSON object. Its DeductionMonth, Installments and Purpose
 * arrays become lists of the three option types, and its Rules object becomes an EmpLoanRulesDT.
 * The class declares no constructor, so Gson uses the implicit no-argument one. Any key absent
 * from the JSON leaves its field null, so callers must null-check each list and the rules before
 * use.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class EmpLoanPolicyDT extends DataSupport  {

    /**
     * Each element is built by Gson without its constructor, so its loanType and any field without
     * a matching key are null, not trimmed or defaulted.
     */
    @Expose
    @SerializedName("DeductionMonth")
    private List<EmpLoanDeductionMonthDDLDT> empLoanDeductionMonthDDLDTList;

    @Expose
    @SerializedName("Installments")
    private List<EmpLoanInstallmentsDDLDT> empLoanInstallmentsDDLDTList;

    @Expose
    @SerializedName("Purpose")
    private List<EmpLoanPurposeDDLDT> empLoanPurposeDDLDTList;

    /**
     * A single object rather than a list; the JSON Rules value must be an object or Gson fails the
     * parse.
     */
    @Expose
    @SerializedName("Rules")
    private EmpLoanRulesDT empLoanRulesDT;

    public EmpLoanRulesDT getEmpLoanRulesDT() {
        return empLoanRulesDT;
    }

    public void setEmpLoanRulesDT(EmpLoanRulesDT empLoanRulesDT) {
        this.empLoanRulesDT = empLoanRulesDT;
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

    public List<EmpLoanPurposeDDLDT> getEmpLoanPurposeDDLDTList() {
        return empLoanPurposeDDLDTList;
    }

    public void setEmpLoanPurposeDDLDTList(List<EmpLoanPurposeDDLDT> empLoanPurposeDDLDTList) {
        this.empLoanPurposeDDLDTList = empLoanPurposeDDLDTList;
    }
}
