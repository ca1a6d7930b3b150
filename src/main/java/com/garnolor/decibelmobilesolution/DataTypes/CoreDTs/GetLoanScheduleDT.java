/*
 * Holds one row of a loan repayment schedule. Gson maps it from the JSON keys "DeductionMonth",
 * "Installment", "Principal", "Markup" and "Balance", and LitePal can persist it because the class
 * extends DataSupport. Every amount stays a String, and nothing here parses or computes with it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GetLoanScheduleDT extends DataSupport {

    @Expose
    @SerializedName("DeductionMonth")
    private String DeductionMonth = "";

    @Expose
    @SerializedName("Installment")
    private String Installment = "";

    @Expose
    @SerializedName("Principal")
    private String Principal = "";

    @Expose
    @SerializedName("Markup")
    private String Markup = "";

    @Expose
    @SerializedName("Balance")
    private String Balance = "";

    /**
     * Trims each argument before storing it, so " 12 " becomes "12". Every argument must be
     * non-null, because calling trim() on null throws NullPointerException. The setters below
     * store values as given, without trimming.
     */
    public GetLoanScheduleDT(String DeductionMonth, String Installment, String Principal, String Markup, String Balance) {
        this.DeductionMonth = DeductionMonth.trim();
        this.Installment = Installment.trim();
        this.Principal = Principal.trim();
        this.Markup = Markup.trim();
        this.Balance = Balance.trim();
    }

    public String getDeductionMonth() {
        return DeductionMonth;
    }

    public void setDeductionMonth(String deductionMonth) {
        DeductionMonth = deductionMonth;
    }

    public String getInstallment() {
        return Installment;
    }

    public void setInstallment(String installment) {
        Installment = installment;
    }

    public String getPrincipal() {
        return Principal;
    }

    public void setPrincipal(String principal) {
        Principal = principal;
    }

    public String getMarkup() {
        return Markup;
    }

    public void setMarkup(String markup) {
        Markup = markup;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }
}
