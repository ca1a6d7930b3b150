/*
 * Holds one travel expense claim line as read from JSON, with every value kept as a String,
 * including quantity, rate, amount and the enable flags. Gson maps each field from the JSON key
 * named in its @SerializedName. Extending LitePal's DataSupport lets a row be stored locally. All
 * fields are final, assigned only by the constructor and exposed only through getters, so an
 * instance is never changed after it is built.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelExpenseClaimDT extends DataSupport {

    @SerializedName("TravelClaimIndex")
    @Expose
    private final String TravelClaimIndex;

    @SerializedName("ExpenseNo")
    @Expose
    private final String ExpenseNo;

    @SerializedName("ExpenseType")
    @Expose
    private final String ExpenseType;

    @SerializedName("ExpenseDesc")
    @Expose
    private final String ExpenseDesc;

    @SerializedName("ExpenseDate")
    @Expose
    private final String ExpenseDate;

    @SerializedName("Receipt")
    @Expose
    private final String Receipt;

    @SerializedName("ClaimQty")
    @Expose
    private final String ClaimQty;

    @SerializedName("ClaimRate")
    @Expose
    private final String ClaimRate;

    /**
     * ClaimAmount is stored exactly as given; nothing in this class works it out from ClaimQty and
     * ClaimRate.
     */
    @SerializedName("ClaimAmount")
    @Expose
    private final String ClaimAmount;

    @SerializedName("Remarks")
    @Expose
    private final String Remarks;

    @SerializedName("IsEnableQty")
    @Expose
    private final String IsEnableQty;

    @SerializedName("IsEnableRate")
    @Expose
    private final String IsEnableRate;

    @SerializedName("IsEnableAmount")
    @Expose
    private final String IsEnableAmount;

    @SerializedName("IsAttachmentMandatory")
    @Expose
    private final String IsAttachmentMandatory;

    /**
     * Unlike the other fields this one starts in lower case, but its JSON key is still
     * "RestrictRowAdd", so a rename here does not change the wire format.
     */
    @SerializedName("RestrictRowAdd")
    @Expose
    private final String restrictRowAdd;


    /**
     * Get RestrictRowAdd
     *
     * @return The restrictRowAdd
     */
    public String getRestrictRowAdd() {
        // Returns the value held since construction; there is no setter for this or any other
        // field.
        return restrictRowAdd;
    }

    /**
     * Get TravelClaimIndex
     *
     * @return The TravelClaimIndex
     */
    public String getTravelClaimIndex() {
        return TravelClaimIndex;
    }


    /**
     * Get ExpenseNo
     *
     * @return The ExpenseNo
     */
    public String getExpenseNo() {
        return ExpenseNo;
    }



    /**
     * Get ExpenseType
     *
     * @return The ExpenseType
     */
    public String getExpenseType() {
        return ExpenseType;
    }




    /**
     * Get ExpenseDesc
     *
     * @return The ExpenseDesc
     */
    public String getExpenseDesc() {
        return ExpenseDesc;
    }





    /**
     * Get ExpenseDate
     *
     * @return The ExpenseDate
     */
    public String getExpenseDate() {
        return ExpenseDate;
    }





    /**
     * Get Receipt
     *
     * @return The Receipt
     */
    public String getReceipt() {
        return Receipt;
    }

    /**
     * Get ClaimQty
     *
     * @return The ClaimQty
     */
    public String getClaimQty() {
        return ClaimQty;
    }


    /**
     * Get ClaimRate
     *
     * @return The ClaimRate
     */
    public String getClaimRate() {
        return ClaimRate;
    }




    /**
     * Get ClaimAmount
     *
     * @return ClaimAmount
     */
    public String getClaimAmount() {
        return ClaimAmount;
    }



    /**
     * Get Remarks
     *
     * @return The Remarks
     */
    public String getRemarks() {
        return Remarks;
    }


    /**
     * Get IsEnableQty
     *
     * @return The IsEnableQty
     */
    public String getIsEnableQty() {
        return IsEnableQty;
    }


    /**
     * Get IsEnableRate
     *
     * @return The IsEnableRate
     */
    public String getIsEnableRate() {
        return IsEnableRate;
    }



    /**
     * Get IsEnableAmount
     *
     * @return The IsEnableAmount
     */
    public String getIsEnableAmount() {
        return IsEnableAmount;
    }


    /**
     * Get IsAttachmentMandatory
     *
     * @return The IsAttachmentMandatory
     */
    public String getIsAttachmentMandatory() {
        return IsAttachmentMandatory;
    }

    /**
     * Arguments follow the field order except restrictRowAdd, which comes last, after
     * isAttachmentMandatory; all fifteen are Strings, so a swapped argument still compiles and is
     * only caught by what the data looks like.
     */
    public TravelExpenseClaimDT(String travelClaimIndex, String expenseNo, String expenseType, String expenseDesc, String expenseDate, String receipt, String claimQty, String claimRate, String claimAmount, String remarks, String isEnableQty, String isEnableRate, String isEnableAmount, String isAttachmentMandatory,String restrictRowAdd) {
        TravelClaimIndex = travelClaimIndex;
        ExpenseNo = expenseNo;
        ExpenseType = expenseType;
        ExpenseDesc = expenseDesc;
        ExpenseDate = expenseDate;
        Receipt = receipt;
        ClaimQty = claimQty;
        ClaimRate = claimRate;
        ClaimAmount = claimAmount;
        Remarks = remarks;
        IsEnableQty = isEnableQty;
        IsEnableRate = isEnableRate;
        IsEnableAmount = isEnableAmount;
        IsAttachmentMandatory = isAttachmentMandatory;
        // The parameter has the same name as the field, so "this." is needed; the lines above
        // differ only in case and assign directly.
        this.restrictRowAdd = restrictRowAdd;
    }
}
