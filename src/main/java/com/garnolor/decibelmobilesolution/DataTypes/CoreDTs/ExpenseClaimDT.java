/*
 * Holds just a claim index, persisted through LitePal. The Java field ExpIndex maps to the
 * ClaimIndex JSON key.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ExpenseClaimDT extends DataSupport {
    @Expose
    @SerializedName("ClaimIndex")
    private String ExpIndex = "";


    public String getExpIndex() {
        return ExpIndex;
    }

    public void setExpIndex(String expIndex) {
        ExpIndex = expIndex;
    }

    /**
     * Leaves ExpIndex at its empty-string default.
     */
    public ExpenseClaimDT(){

    }

    public ExpenseClaimDT(String ExpIndex){
        this.setExpIndex(ExpIndex);

    }
}
