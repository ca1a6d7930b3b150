/*
 * Holds one expense claim as a flat record of text fields. Gson can fill it from JSON or write it
 * back, and LitePal can store it as a table row through the inherited DataSupport methods. Each
 * JSON key is fixed by @SerializedName, so a Java field can be renamed without changing the wire
 * name. LitePal takes column names from the fields, though, so such a rename changes the stored
 * column. Every value, amounts, dates and mileage included, is kept as a String that nothing here
 * parses or validates. Both constructors only call setters, and any field they skip keeps its ""
 * initializer.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ExpenseClaimDraftDT extends DataSupport {

    /**
     * Each field below starts as "" rather than null, so an object built by a constructor returns
     * "" for anything it was not given. With no no-argument constructor, and unless an
     * InstanceCreator is registered, Gson allocates instances without running these initializers,
     * so a key absent from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("ClaimDate")
    private String ClaimDate = "";
    @Expose
    @SerializedName("ClaimIndex")
    private String ClaimIndex = "";
    /**
     * The amount is text exactly as received or set; nothing checks that it is numeric, so "" and
     * "12.50" are stored alike.
     */
    @Expose
    @SerializedName("Claim_Amount")
    private String Claim_Amount = "";
    /**
     * Category and type each have a display field and a separate index field, set independently,
     * so nothing here keeps a value and its index in step.
     */
    @Expose
    @SerializedName("Expense_Cat")
    private String Expense_Cat = "";
    @Expose
    @SerializedName("Expense_CatIndex")
    private String Expense_CatIndex = "";
    @Expose
    @SerializedName("Expense_Type")
    private String Expense_Type = "";
    @Expose
    @SerializedName("Expense_TypeIndex")
    private String Expense_TypeIndex = "";
    @Expose
    @SerializedName("Image_SNO")
    private String Image_SNO = "";
    @Expose
    @SerializedName("Receipt")
    private String Receipt = "";
    @Expose
    @SerializedName("RejectedRemarks")
    private String RejectedRemarks = "";
    @Expose
    @SerializedName("Remarks")
    private String Remarks = "";
    @Expose
    @SerializedName("ShowAttachment")
    private String ShowAttachment = "";
    @Expose
    @SerializedName("ShowVwHistory")
    private String ShowVwHistory = "";
    @Expose
    @SerializedName("Status")
    private String Status = "";


    /**
     * Both constructors set this field; the asset, vehicle and other-remarks fields after it are
     * filled only by the longer constructor.
     */
    @Expose
    @SerializedName("Expense_Type_Unit")
    private String Expense_Type_Unit = "";

    @Expose
    @SerializedName("Asset_No")
    private String Asset_No = "";
    /**
     * Current and previous mileage are two unrelated strings here; no ordering, difference or
     * numeric form is enforced between them.
     */
    @Expose
    @SerializedName("Current_Vehicle_Milage")
    private String Current_Vehicle_Milage = "";
    @Expose
    @SerializedName("Previous_Vehicle_Milage")
    private String Previous_Vehicle_Milage = "";
    @Expose
    @SerializedName("Vehicle_RegNo")
    private String Vehicle_RegNo = "";
    @Expose
    @SerializedName("OtherRemarks")
    private String OtherRemarks = "";
    @Expose
    @SerializedName("ShowOtherRemarks")
    private String ShowOtherRemarks = "";
    @Expose
    @SerializedName("OtherRemarksLabel")
    private String OtherRemarksLabel = "";
    /**
     * These flags are strings, not booleans, so whatever text the JSON or caller supplies is
     * stored unchanged and no set of allowed values is enforced.
     */
    @Expose
    @SerializedName("IsAssetRM")
    private String IsAssetRM = "";
    @Expose
    @SerializedName("IsVehicleRM")
    private String IsVehicleRM = "";

    private String isSelected = "";

    /**
     * Fills all twenty-four exposed fields plus isSelected. The parameter order does not follow
     * the field order (the amount comes before the date, for example), and since every parameter
     * is a String the compiler cannot catch swapped arguments.
     */
    public ExpenseClaimDraftDT(String claim_Amount, String claimDate, String claimIndex, String expense_Type, String rejectedRemarks, String remarks, String showAttachment, String showVwHistory, String status, String image_SNO, String receipt, String expense_Cat, String expense_CatIndex, String expense_TypeIndex, String expense_Type_Unit, String asset_No, String current_Vehicle_Milage, String previous_Vehicle_Milage, String vehicle_RegNo, String otherRemarks, String showOtherRemarks, String otherRemarksLabel, String isAssetRM, String isVehicleRM) {
        setClaim_Amount(claim_Amount);
        setClaimDate(claimDate);
        setClaimIndex(claimIndex);
        setExpense_Type(expense_Type);
        setRejectedRemarks(rejectedRemarks);
        setRemarks(remarks);
        setShowAttachment(showAttachment);
        setShowVwHistory(showVwHistory);
        setStatus(status);
        // Every instance from either constructor starts with isSelected "0", regardless of the
        // other arguments.
        setIsSelected("0");

        setImage_SNO(image_SNO);
        setReceipt(receipt);
        setExpense_Cat(expense_Cat);
        setExpense_CatIndex(expense_CatIndex);
        setExpense_TypeIndex(expense_TypeIndex);

        setExpense_Type_Unit(expense_Type_Unit);


        // Setters pass arguments through untouched, so a null argument is stored as null and
        // replaces the "" default.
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
     * Shorter form covering the first fifteen claim fields. It leaves the nine asset, vehicle,
     * other-remarks and RM-flag fields at "", so their getters return "" on such objects.
     */
    public ExpenseClaimDraftDT(String claim_Amount, String claimDate, String claimIndex, String expense_Type, String rejectedRemarks, String remarks, String showAttachment, String showVwHistory, String status, String image_SNO, String receipt, String expense_Cat, String expense_CatIndex, String expense_TypeIndex, String expense_Type_Unit) {
        setClaim_Amount(claim_Amount);
        setClaimDate(claimDate);
        setClaimIndex(claimIndex);
        setExpense_Type(expense_Type);
        setRejectedRemarks(rejectedRemarks);
        setRemarks(remarks);
        setShowAttachment(showAttachment);
        setShowVwHistory(showVwHistory);
        setStatus(status);
        setIsSelected("0");

        setImage_SNO(image_SNO);
        setReceipt(receipt);
        setExpense_Cat(expense_Cat);
        setExpense_CatIndex(expense_CatIndex);
        setExpense_TypeIndex(expense_TypeIndex);

        setExpense_Type_Unit(expense_Type_Unit);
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

    public String getExpense_Cat() {
        return Expense_Cat;
    }

    public void setExpense_Cat(String expense_Cat) {
        Expense_Cat = expense_Cat;
    }

    public String getExpense_CatIndex() { return Expense_CatIndex; }

    public void setExpense_CatIndex(String expense_CatIndex) {
        Expense_CatIndex = expense_CatIndex;
    }

    public String getExpense_TypeIndex() { return Expense_TypeIndex; }

    public void setExpense_TypeIndex(String expense_TypeIndex) {
        Expense_TypeIndex = expense_TypeIndex;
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

    /**
     * Returns "0" for any constructed instance until setIsSelected changes it.
     */
    public String getIsSelected() {
        return isSelected;
    }

    /**
     * Accepts any string, including null; nothing limits it to particular values.
     */
    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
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


    public String getExpense_Type_Unit() {
        return Expense_Type_Unit;
    }

    /**
     * Like every setter here, it stores the reference as given, with no trimming, null check or
     * effect on other fields.
     */
    public void setExpense_Type_Unit(String expense_Type_Unit) {
        Expense_Type_Unit = expense_Type_Unit;
    }
}
