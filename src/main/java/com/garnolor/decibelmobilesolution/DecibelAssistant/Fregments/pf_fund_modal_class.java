/*
 * Carries five provident fund figures as text. Gson fills them from JSON keys that contain spaces,
 * which is why each field needs an explicit SerializedName, or the constructor sets them directly.
 * Fields default to empty strings so missing keys leave "" in place. No arithmetic happens here:
 * totals and rates stay as whatever text the source supplied.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Fregments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pf_fund_modal_class {
    @SerializedName("PF Permanent Withdrawal")
    @Expose
    private String  PF_Permanent_Withdrawal="";
    @SerializedName("PF Temporary Withdrawal")
    @Expose
    private String  PF_Temporary_Withdrawal="";
    @SerializedName("PF Temporary Withdrawal Recovery")
    @Expose
    private String  PF_Temporary_Withdrawal_Recovery="";
    /**
     * Parsing into a number is left to callers, so an empty or non-numeric value fails there, not
     * here.
     */
    @SerializedName("Rate")
    @Expose
    private String  Rate_="";
    @SerializedName("Total PF")
    @Expose
    private String  Total_PF="";

    public  pf_fund_modal_class()
    {

    }
    /**
     * Arguments map by position to the five fields in declaration order, with no checks on null or
     * format.
     */
    public  pf_fund_modal_class(String permanent_withdrawl,String temp_withdrawl,String temp_withdrawl_recovery,String rate_,String total_pf)
    {
        this.PF_Permanent_Withdrawal=permanent_withdrawl;
        this.PF_Temporary_Withdrawal=temp_withdrawl;
        this.PF_Temporary_Withdrawal_Recovery=temp_withdrawl_recovery;
        this.Rate_=rate_;
        this.Total_PF=total_pf;

    }
    public void setPF_Permanent_Withdrawal(String permanent_withdrawal)
    {
        this.PF_Permanent_Withdrawal=permanent_withdrawal;
    }
    public String  getPF_Permanent_Withdrawal()
    {
        return PF_Permanent_Withdrawal;
    }
    public void setPF_Temporary_Withdrawal(String temporary_withdrawal)
    {
        this.PF_Temporary_Withdrawal=temporary_withdrawal;
    }
    public String  getPF_Temporary_Withdrawal()
    {
        return PF_Temporary_Withdrawal;
    }
    public void setPF_Temporary_Withdrawal_Recovery(String temporary_withdrawal_recovery)
    {
        this.PF_Temporary_Withdrawal_Recovery=temporary_withdrawal_recovery;
    }
    public String  getPF_Temporary_Withdrawal_Recovery()
    {
        return PF_Temporary_Withdrawal_Recovery;
    }
    /**
     * The accessor names keep the field's trailing underscore.
     */
    public void setRate_(String rate_)
    {
        this.Rate_=rate_;
    }
    public String  getRate_()
    {
        return Rate_;
    }
    public void setTotal_PF(String total_PF)
    {
        this.Total_PF=total_PF;
    }
    public String  getTotal_PF()
    {
        return Total_PF;
    }

}
