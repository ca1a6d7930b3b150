/*
 * Holds a withdrawal type and its description, mapped from the JSON keys WithdrawlType and
 * Description and storable as a LitePal record.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BenefitsLoanWithDrawalDT extends DataSupport {
    @SerializedName("Description")
    @Expose
    private String Description="";
    /**
     * Description is the first argument and WithdrawlType the second. Both go through setters that
     * replace the "" defaults, and a null argument is stored as null.
     */
    public BenefitsLoanWithDrawalDT(String description, String withdrawlType){
        setDescription(description);
        setWithdrawlType(withdrawlType);
    }
    @SerializedName("WithdrawlType")
    @Expose
    private String WithdrawlType="";

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getWithdrawlType() {
        return WithdrawlType;
    }

    public void setWithdrawlType(String withdrawlType) {
        WithdrawlType = withdrawlType;
    }
}
