package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * One status change of a travel claim, from the "body" array, copied into a local row for the
 * history list.
 */
public class TravelClaimHistoryDT extends DataSupport {

    @Expose
    @SerializedName("SNo")
    private String SNo;
    @Expose
    @SerializedName("Remarks")
    private String Remarks;
    @Expose
    @SerializedName("ExpenseStatus")
    private String ExpenseStatus;
    @Expose
    @SerializedName("UpdateDate")
    private String UpdateDate;
    @Expose
    @SerializedName("UpdateBy")
    private String UpdateBy;

    public TravelClaimHistoryDT(String SNo, String remarks, String expenseStatus, String updateDate, String updateBy) {
        this.SNo = SNo;
        Remarks = remarks;
        ExpenseStatus = expenseStatus;
        UpdateDate = updateDate;
        UpdateBy = updateBy;
    }

    public String getSno() {
        return SNo;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getExpenseStatus() {
        return ExpenseStatus;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }
}
