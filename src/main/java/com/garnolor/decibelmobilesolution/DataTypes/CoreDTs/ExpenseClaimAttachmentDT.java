/*
 * Links an expense claim, by its ClaimIndex, to a string under the ExpenseClaimImage key,
 * persisted through LitePal. The constructor passes both values through setters that store them as
 * given, replacing the empty-string defaults even with null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ExpenseClaimAttachmentDT extends DataSupport {

    @SerializedName("ClaimIndex") @Expose
    private String ClaimIndex = "";

    public String getClaimIndex() {
        return ClaimIndex;
    }

    public void setClaimIndex(String claimIndex) {
        ClaimIndex = claimIndex;
    }

    public String getExpenseClaimImage() {
        return ExpenseClaimImage;
    }

    public void setExpenseClaimImage(String expenseClaimImage) {
        ExpenseClaimImage = expenseClaimImage;
    }

    @SerializedName("ExpenseClaimImage") @Expose
    private String ExpenseClaimImage = "";

    public ExpenseClaimAttachmentDT(String ClaimIndex, String ExpenseClaimImage){
        this.setClaimIndex(ClaimIndex);
        this.setExpenseClaimImage(ExpenseClaimImage);
    }

}
