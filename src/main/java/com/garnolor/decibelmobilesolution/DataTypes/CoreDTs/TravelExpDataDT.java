/*
 * Holds one expense line as sixteen string fields, which Gson reads and writes under
 * @SerializedName keys and which LitePal stores through DataSupport. Amounts, quantities, rates,
 * dates and the exchange rate are all kept as text, and nothing here parses, checks or combines
 * them, so any conversion happens in callers. TravelIndex, TravelClaimIndex, RouteNo,
 * CurrencyIndex and CurrencyName use the same JSON keys as fields in the other travel classes, but
 * nothing here ties the records together.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelExpDataDT extends DataSupport {

    /**
     * The empty-string defaults apply to objects made with new, where the constructor then
     * overwrites every field except ImageURL. The class has no no-argument constructor, so Gson
     * can build it without running initializers, and absent JSON keys then leave fields null, not
     * "".
     */
    @Expose
    @SerializedName("ClaimAmount")
    private String ClaimAmount = "";
    @Expose
    @SerializedName("ClaimQty")
    private String ClaimQty = "";
    @Expose
    @SerializedName("ClaimRate")
    private String ClaimRate = "";
    @Expose
    @SerializedName("ExpenseDate")
    private String ExpenseDate = "";
    @Expose
    @SerializedName("ExpenseNo")
    private String ExpenseNo = "";
    @Expose
    @SerializedName("ExpenseType")
    private String ExpenseType = "";
    @Expose
    @SerializedName("ExpenseTypeDesc")
    private String ExpenseTypeDesc = "";
    @Expose
    @SerializedName("ReceiptNo")
    private String ReceiptNo = "";
    @Expose
    @SerializedName("Remarks")
    private String Remarks = "";
    @Expose
    @SerializedName("RouteNo")
    private String RouteNo = "";
    @Expose
    @SerializedName("TravelClaimIndex")
    private String TravelClaimIndex = "";
    @Expose
    @SerializedName("TravelIndex")
    private String TravelIndex = "";
    @Expose
    @SerializedName("CurrencyIndex")
    private String CurrencyIndex = "";
    @Expose
    @SerializedName("ExchangeRate")
    private String ExchangeRate = "";
    @Expose
    @SerializedName("CurrencyName")
    private String CurrencyName = "";
    /**
     * ImageURL is the one field the constructor never sets, so a constructed object keeps "" here
     * until setImageURL is called.
     */
    @Expose
    @SerializedName("ImageURL")
    private String ImageURL = "";

    /**
     * Arguments from ClaimAmount through CurrencyName follow the field order, and each is stored
     * exactly as passed. For example, "100", "2" and "50" as amount, quantity and rate stay those
     * three strings; no arithmetic links them. A null argument replaces the empty default with
     * null.
     */
    public TravelExpDataDT(String ClaimAmount, String ClaimQty, String ClaimRate, String ExpenseDate, String ExpenseNo, String ExpenseType, String ExpenseTypeDesc, String ReceiptNo, String Remarks, String RouteNo, String TravelClaimIndex, String TravelIndex, String CurrencyIndex, String ExchangeRate, String CurrencyName, String restrictRowAdd){
        this.ClaimAmount = ClaimAmount;
        this.ClaimQty = ClaimQty;
        this.ClaimRate = ClaimRate;
        this.ExpenseDate = ExpenseDate;
        this.ExpenseNo = ExpenseNo;
        this.ExpenseType = ExpenseType;
        this.ExpenseTypeDesc = ExpenseTypeDesc;
        this.ReceiptNo = ReceiptNo;
        this.Remarks = Remarks;
        this.RouteNo = RouteNo;
        this.TravelClaimIndex = TravelClaimIndex;
        this.TravelIndex = TravelIndex;
        // The currency fields go through their setters while the earlier fields are assigned
        // directly. The setters are plain assignments, so both routes give the same result.
        setCurrencyIndex(CurrencyIndex);
        setExchangeRate(ExchangeRate);
        setCurrencyName(CurrencyName);
    }

    /**
     * Returns the text exactly as stored; nothing checks it against ClaimQty or ClaimRate.
     */
    public String getClaimAmount() {
        return ClaimAmount;
    }

    public void setClaimAmount(String claimAmount) {
        ClaimAmount = claimAmount;
    }

    public String getClaimQty() {
        return ClaimQty;
    }

    public void setClaimQty(String claimQty) {
        ClaimQty = claimQty;
    }

    public String getClaimRate() {
        return ClaimRate;
    }

    public void setClaimRate(String claimRate) {
        ClaimRate = claimRate;
    }

    public String getExpenseDate() {
        return ExpenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        ExpenseDate = expenseDate;
    }

    public String getExpenseNo() {
        return ExpenseNo;
    }

    public void setExpenseNo(String expenseNo) {
        ExpenseNo = expenseNo;
    }

    public String getExpenseType() {
        return ExpenseType;
    }

    public void setExpenseType(String expenseType) {
        ExpenseType = expenseType;
    }

    public String getExpenseTypeDesc() {
        return ExpenseTypeDesc;
    }

    public void setExpenseTypeDesc(String expenseTypeDesc) {
        ExpenseTypeDesc = expenseTypeDesc;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        ReceiptNo = receiptNo;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getRouteNo() {
        return RouteNo;
    }

    public void setRouteNo(String routeNo) {
        RouteNo = routeNo;
    }

    public String getTravelClaimIndex() {
        return TravelClaimIndex;
    }

    public void setTravelClaimIndex(String travelClaimIndex) {
        TravelClaimIndex = travelClaimIndex;
    }

    public String getTravelIndex() {
        return TravelIndex;
    }

    public void setTravelIndex(String travelIndex) {
        TravelIndex = travelIndex;
    }

    public String getCurrencyIndex() {
        return CurrencyIndex;
    }

    public void setCurrencyIndex(String currencyIndex) {
        CurrencyIndex = currencyIndex;
    }

    /**
     * Returns the rate as text. Callers that need a number must parse it themselves and handle ""
     * or null.
     */
    public String getExchangeRate() {
        return ExchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        ExchangeRate = exchangeRate;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }
}
