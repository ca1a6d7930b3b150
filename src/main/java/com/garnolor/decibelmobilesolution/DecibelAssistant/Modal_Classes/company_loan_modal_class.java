/*
 * Represents one company loan entry as four text values. Gson fills them through the
 * SerializedName keys, or the four-argument constructor sets them, and getters and setters expose
 * them with no validation. Every field starts empty, so keys missing from the JSON read back as ""
 * instead of null.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class company_loan_modal_class {


    @SerializedName("LoanType")
    @Expose
    private String  LoanType="";
    @SerializedName("TotalAmount")
    @Expose
    private String  TotalAmount="";
    @SerializedName("LoanNo")
    @Expose
    private String  LoanNo="";
    @SerializedName("LoanStatus")
    @Expose
    private String  LoanStatus="";

    public  company_loan_modal_class()
    {

    }

    /**
     * Arguments are positional Strings in field order. TotalAmount stays text, so any sum or
     * comparison must parse it first.
     */
    public  company_loan_modal_class(String loanType,String totalAmount,String loanNo,String loanStatus)
    {
        LoanType=loanType;
        TotalAmount=totalAmount;
        LoanNo=loanNo;
        LoanStatus=loanStatus;
    }

    public void setLoanType(String loanType)
    {
        LoanType=loanType;
    }
    public String  getLoanType()
    {
        return LoanType;
    }
    public String  getTotalAmount()
    {
        return TotalAmount;
    }
    public void setTotalAmount(String totalAmount)
    {
        TotalAmount=totalAmount;
    }
    public String  getLoanNo()
    {
        return LoanNo;
    }
    public void setLoanNo(String loanNo)
    {
        LoanNo=loanNo;
    }
    public String  getLoanStatus()
    {
        return LoanStatus;
    }
    public void setLoanStatus(String loanStatus)
    {
        LoanStatus=loanStatus;
    }
}
