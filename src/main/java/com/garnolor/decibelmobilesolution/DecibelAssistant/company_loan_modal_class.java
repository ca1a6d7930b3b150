/*
 * Holds one company loan as four Strings that Gson fills from the JSON keys LoanType, TotalAmount,
 * LoanNo and LoanStatus. Values are kept as received; TotalAmount is text rather than a number, so
 * no arithmetic or formatting happens here.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class company_loan_modal_class {

    @Expose
    @SerializedName("LoanType")
    private String LoanType = "";

    @Expose
    @SerializedName("TotalAmount")
    private String TotalAmount = "";

    @Expose
    @SerializedName("LoanNo")
    private String LoanNo = "";

    @Expose
    @SerializedName("LoanStatus")
    private String LoanStatus = "";



    /**
     * With this constructor Gson runs the field initialisers, so keys absent from the JSON stay
     * "".
     */
    public company_loan_modal_class() {
    }

    /**
     * The argument order matches the field order: type, amount, number, status.
     */
    public company_loan_modal_class(String LoanType, String TotalAmount, String LoanNo, String LoanStatus) {
        this.LoanType=LoanType;
        this.TotalAmount=TotalAmount;
        this.LoanNo=LoanNo;
        this.LoanStatus=LoanStatus;
    }

    public void setLoanType(String loanType) {
        this.LoanType = loanType;
    }

    public String getLoanType() {
        return LoanType;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getLoanNo() {
        return LoanNo;
    }

    public void setLoanNo(String loanNo) {
        LoanNo = loanNo;
    }

    public String getLoanStatus() {
        return LoanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        LoanStatus = loanStatus;
    }
}
