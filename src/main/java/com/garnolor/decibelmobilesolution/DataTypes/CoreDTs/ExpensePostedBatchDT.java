/*
 * Holds one claim line together with the batch it was posted in. The batch index, reference
 * number, total, update date and approval status sit beside per-claim fields much like the draft
 * record's, but this class has no category fields and no isSelected. Gson maps each field to its
 * @SerializedName key, and LitePal can persist the object through DataSupport using columns named
 * after the fields. Every value, totals and dates included, is a String that nothing here parses
 * or checks. The shorter constructor leaves the type index, asset, vehicle and other-remarks
 * fields at "".
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ExpensePostedBatchDT extends DataSupport {

    /**
     * Each instance carries its own copy of the batch fields, so several claims from one batch
     * hold separate values that nothing here keeps equal.
     */
    @Expose
    @SerializedName("BatchIndex")
    private String BatchIndex="";
    @Expose
    @SerializedName("BatchReferenceNo")
    private String BatchReferenceNo="";
    /**
     * Kept apart from Claim_Amount and never computed from it; a total of "300.00" is stored as
     * given even if the batch's claim amounts sum to something else.
     */
    @Expose
    @SerializedName("BatchTotalAmount")
    private String BatchTotalAmount="";
    @Expose
    @SerializedName("BatchUpdatedate")
    private String BatchUpdatedate="";
    @Expose
    @SerializedName("ClaimDate")
    private String ClaimDate="";
    @Expose
    @SerializedName("ClaimIndex")
    private String ClaimIndex="";
    @Expose
    @SerializedName("Claim_Amount")
    private String Claim_Amount="";
    @Expose
    @SerializedName("Expense_Type")
    private String Expense_Type="";
    @Expose
    @SerializedName("Image_SNO")
    private String Image_SNO="";
    @Expose
    @SerializedName("Receipt")
    private String Receipt="";
    @Expose
    @SerializedName("RejectedRemarks")
    private String RejectedRemarks="";
    @Expose
    @SerializedName("Remarks")
    private String Remarks="";
    @Expose
    @SerializedName("ShowAttachment")
    private String ShowAttachment="";
    @Expose
    @SerializedName("ShowVwHistory")
    private String ShowVwHistory="";
    /**
     * Claim-level status, independent of batchApprovalStatus; neither setter reads or updates the
     * other.
     */
    @Expose
    @SerializedName("Status")
    private String Status="";
    /**
     * This JSON key starts lowercase, unlike the others. Gson matches keys case-sensitively, so a
     * payload sending BatchApprovalStatus would leave this field unset.
     */
    @Expose
    @SerializedName("batchApprovalStatus")
    private String batchApprovalStatus="";

    /**
     * The last field both constructors fill; the fields declared after it are set only by the
     * longer constructor.
     */
    @Expose
    @SerializedName("Expense_Type_Unit")
    private String Expense_Type_Unit="";


    @Expose
    @SerializedName("Expense_TypeIndex")
    private String Expense_TypeIndex="";

    /**
     * As with the other fields, no asset number or registration is checked, so "" and arbitrary
     * text are stored alike.
     */
    @Expose
    @SerializedName("Asset_No")
    private String Asset_No="";
    @Expose
    @SerializedName("Current_Vehicle_Milage")
    private String Current_Vehicle_Milage="";
    @Expose
    @SerializedName("Previous_Vehicle_Milage")
    private String Previous_Vehicle_Milage="";
    @Expose
    @SerializedName("Vehicle_RegNo")
    private String Vehicle_RegNo="";

    @Expose
    @SerializedName("OtherRemarks")
    private String OtherRemarks="";
    @Expose
    @SerializedName("ShowOtherRemarks")
    private String ShowOtherRemarks="";
    @Expose
    @SerializedName("OtherRemarksLabel")
    private String OtherRemarksLabel="";
    @Expose
    @SerializedName("IsAssetRM")
    private String IsAssetRM="";
    @Expose
    @SerializedName("IsVehicleRM")
    private String IsVehicleRM="";


    /**
     * Fills all twenty-seven fields. The batch fields come first, then the amount before the date,
     * which differs from the field order. Since every parameter is a String, swapped arguments
     * compile silently.
     */
    public ExpensePostedBatchDT(String batchIndex, String batchReferenceNo, String batchTotalAmount, String batchUpdatedate, String claim_Amount, String claimDate, String claimIndex, String expense_Type, String image_SNO, String receipt, String rejectedRemarks, String remarks, String showAttachment, String showVwHistory, String status, String batchApprovalStatus, String expense_Type_Unit, String expense_TypeIndex, String asset_No, String current_Vehicle_Milage, String previous_Vehicle_Milage, String vehicle_RegNo, String otherRemarks, String showOtherRemarks, String otherRemarksLabel, String isAssetRM, String isVehicleRM) {
        setBatchIndex(batchIndex);
        setBatchReferenceNo(batchReferenceNo);
        setBatchTotalAmount(batchTotalAmount);
        setBatchUpdatedate(batchUpdatedate);
        setClaim_Amount(claim_Amount);
        setClaimDate(claimDate);
        setClaimIndex(claimIndex);
        setExpense_Type(expense_Type);
        setImage_SNO(image_SNO);
        setReceipt(receipt);
        setRejectedRemarks(rejectedRemarks);
        setRemarks(remarks);
        setShowAttachment(showAttachment);
        setShowVwHistory(showVwHistory);
        setStatus(status);
        // Batch approval status is set after the claim status, but each lands in its own field, so
        // reordering these calls changes nothing.
        setBatchApprovalStatus(batchApprovalStatus);

        setExpense_Type_Unit(expense_Type_Unit);
        setExpense_TypeIndex(expense_TypeIndex);


        setAsset_No(asset_No);
        setCurrent_Vehicle_Milage(current_Vehicle_Milage);
        setPrevious_Vehicle_Milage(previous_Vehicle_Milage);
        setVehicle_RegNo(vehicle_RegNo);

        setOtherRemarks(otherRemarks);
        setShowOtherRemarks(showOtherRemarks);
        setOtherRemarksLabel(otherRemarksLabel);
        setIsAssetRM(isAssetRM);
        setIsVehicleRM(isVehicleRM);
    }

    /**
     * Takes the first seventeen values of the longer form in the same order. It leaves ten fields
     * at "": Expense_TypeIndex, the asset and vehicle fields, the other-remarks fields and both RM
     * flags.
     */
    public ExpensePostedBatchDT(String batchIndex, String batchReferenceNo, String batchTotalAmount, String batchUpdatedate, String claim_Amount, String claimDate, String claimIndex, String expense_Type, String image_SNO, String receipt, String rejectedRemarks, String remarks, String showAttachment, String showVwHistory, String status, String batchApprovalStatus,String expense_Type_Unit) {
        setBatchIndex(batchIndex);
        setBatchReferenceNo(batchReferenceNo);
        setBatchTotalAmount(batchTotalAmount);
        setBatchUpdatedate(batchUpdatedate);
        setClaim_Amount(claim_Amount);
        setClaimDate(claimDate);
        setClaimIndex(claimIndex);
        setExpense_Type(expense_Type);
        setImage_SNO(image_SNO);
        setReceipt(receipt);
        setRejectedRemarks(rejectedRemarks);
        setRemarks(remarks);
        setShowAttachment(showAttachment);
        setShowVwHistory(showVwHistory);
        setStatus(status);
        setBatchApprovalStatus(batchApprovalStatus);

        setExpense_Type_Unit(expense_Type_Unit);
    }

    public String getBatchIndex() {
        return BatchIndex;
    }

    public void setBatchIndex(String batchIndex) {
        BatchIndex = batchIndex;
    }

    public String getBatchReferenceNo() {
        return BatchReferenceNo;
    }

    public void setBatchReferenceNo(String batchReferenceNo) {
        BatchReferenceNo = batchReferenceNo;
    }

    /**
     * Returns the stored text unchanged; no sum over claims is performed.
     */
    public String getBatchTotalAmount() {
        return BatchTotalAmount;
    }

    public void setBatchTotalAmount(String batchTotalAmount) {
        BatchTotalAmount = batchTotalAmount;
    }

    public String getBatchUpdatedate() {
        return BatchUpdatedate;
    }

    public void setBatchUpdatedate(String batchUpdatedate) {
        BatchUpdatedate = batchUpdatedate;
    }

    public String getClaimDate() {
        return ClaimDate;
    }

    public void setClaimDate(String claimDate) {
        ClaimDate = claimDate;
    }

    public String getClaimIndex() {
        return ClaimIndex;
    }

    public void setClaimIndex(String claimIndex) {
        ClaimIndex = claimIndex;
    }

    public String getClaim_Amount() {
        return Claim_Amount;
    }

    public void setClaim_Amount(String claim_Amount) {
        Claim_Amount = claim_Amount;
    }

    public String getExpense_Type() {
        return Expense_Type;
    }

    public void setExpense_Type(String expense_Type) {
        Expense_Type = expense_Type;
    }

    public String getImage_SNO() {
        return Image_SNO;
    }

    public void setImage_SNO(String image_SNO) {
        Image_SNO = image_SNO;
    }

    public String getReceipt() {
        return Receipt;
    }

    public void setReceipt(String receipt) {
        Receipt = receipt;
    }

    public String getRejectedRemarks() {
        return RejectedRemarks;
    }

    public void setRejectedRemarks(String rejectedRemarks) {
        RejectedRemarks = rejectedRemarks;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getShowAttachment() {
        return ShowAttachment;
    }

    public void setShowAttachment(String showAttachment) {
        ShowAttachment = showAttachment;
    }

    public String getShowVwHistory() {
        return ShowVwHistory;
    }

    public void setShowVwHistory(String showVwHistory) {
        ShowVwHistory = showVwHistory;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getShowOtherRemarks() {
        return ShowOtherRemarks;
    }

    public void setShowOtherRemarks(String showOtherRemarks) {
        ShowOtherRemarks = showOtherRemarks;
    }

    public String getOtherRemarksLabel() {
        return OtherRemarksLabel;
    }

    public void setOtherRemarksLabel(String otherRemarksLabel) {
        OtherRemarksLabel = otherRemarksLabel;
    }

    public String getIsAssetRM() {
        return IsAssetRM;
    }

    public void setIsAssetRM(String isAssetRM) {
        IsAssetRM = isAssetRM;
    }

    public String getIsVehicleRM() {
        return IsVehicleRM;
    }

    public void setIsVehicleRM(String isVehicleRM) {
        IsVehicleRM = isVehicleRM;
    }

    public String getOtherRemarks() {
        return OtherRemarks;
    }

    public void setOtherRemarks(String otherRemarks) {
        OtherRemarks = otherRemarks;
    }

    public String getAsset_No() {
        return Asset_No;
    }

    public void setAsset_No(String asset_No) {
        Asset_No = asset_No;
    }

    public String getCurrent_Vehicle_Milage() {
        return Current_Vehicle_Milage;
    }

    public void setCurrent_Vehicle_Milage(String current_Vehicle_Milage) {
        Current_Vehicle_Milage = current_Vehicle_Milage;
    }

    public String getPrevious_Vehicle_Milage() {
        return Previous_Vehicle_Milage;
    }

    public void setPrevious_Vehicle_Milage(String previous_Vehicle_Milage) {
        Previous_Vehicle_Milage = previous_Vehicle_Milage;
    }

    public String getVehicle_RegNo() {
        return Vehicle_RegNo;
    }

    public void setVehicle_RegNo(String vehicle_RegNo) {
        Vehicle_RegNo = vehicle_RegNo;
    }

    /**
     * Returns "" on objects from the shorter constructor, since only the longer one sets it.
     */
    public String getExpense_TypeIndex() {
        return Expense_TypeIndex;
    }

    public void setExpense_TypeIndex(String expense_TypeIndex) {
        Expense_TypeIndex = expense_TypeIndex;
    }

    /**
     * Read independently of getStatus; the two can hold any combination of values.
     */
    public String getBatchApprovalStatus() {
        return batchApprovalStatus;
    }

    public void setBatchApprovalStatus(String batchApprovalStatus) {
        this.batchApprovalStatus = batchApprovalStatus;
    }

    public String getExpense_Type_Unit() {
        return Expense_Type_Unit;
    }

    /**
     * Stores the reference as given; null replaces the "" default, and no other field is touched.
     */
    public void setExpense_Type_Unit(String expense_Type_Unit) {
        Expense_Type_Unit = expense_Type_Unit;
    }
}
