/*
 * Pairs an installment number with its markup value, both as strings read from the JSON keys
 * InstallmentNo and MarkUpValue, and lets LitePal store the pair as a row.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LoanCalculateMarkupDT extends DataSupport {
    //The installment number
    @Expose
    @SerializedName("InstallmentNo")
    private String InstallmentNo = "";

    //The markup value for the installment number
    @Expose
    @SerializedName("MarkUpValue")
    private String MarkUpValue = "";

    /**
     * Writes the fields directly instead of through the setters, which gives the same result
     * because the setters only assign.
     */
    public LoanCalculateMarkupDT(String installmentNo, String markUpValue) {
        InstallmentNo = installmentNo;
        MarkUpValue = markUpValue;
    }

    public String getInstallmentNo() {
        return InstallmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        InstallmentNo = installmentNo;
    }

    public String getMarkUpValue() {
        return MarkUpValue;
    }

    public void setMarkUpValue(String markUpValue) {
        MarkUpValue = markUpValue;
    }
}
