/*
 * Holds one deduction-month entry from the loan policy's DeductionMonth list; Gson fills SNo and
 * FirstDate from JSON, and extending LitePal's DataSupport gives it save and query methods.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class EmpLoanDeductionMonthDDLDT extends DataSupport {

    @Expose
    @SerializedName("SNo")
    private String SNo = "";

    /**
     * Has no initializer, so it stays null until the constructor, the setter or a parsed FirstDate
     * key sets it.
     */
    @Expose
    @SerializedName("FirstDate")
    private String FirstDate ;


    private String loanType = "";


    public EmpLoanDeductionMonthDDLDT(String firstDate, String SNo, String loanType) {
        FirstDate = firstDate;
        this.SNo = SNo;
        this.loanType = loanType;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getFirstDate() {
        return FirstDate;
    }

    public void setFirstDate(String firstDate) {
        FirstDate = firstDate;
    }

    public String getSNo() {
        return SNo;
    }

    public void setSNo(String SNo) {
        this.SNo = SNo;
    }
}
