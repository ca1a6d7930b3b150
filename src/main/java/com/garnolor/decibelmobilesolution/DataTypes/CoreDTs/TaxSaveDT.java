/*
 * Gathers the values of one tax entry: eleven String fields, each exposed to Gson under its
 * annotated JSON key, in a class that LitePal's DataSupport can persist. Compared with TaxDraftDT
 * it adds EntryBy, PayrollDate, Signature, Type and UserEmpIndex, and it has no AssessmentYear,
 * Status, SNo or TypeIndexDesc keys. Amount and TaxPaid stay as text, so callers must parse them
 * for arithmetic.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public
class TaxSaveDT extends DataSupport {
    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("EmployeeIndex")
    private String employeeIndex;
    @Expose
    @SerializedName("EntryBy")
    private String entryBy;
    /**
     * The lower-case h of the field name differs from the key "HNo"; Gson matches the field by the
     * annotation.
     */
    @Expose
    @SerializedName("HNo")
    private String hNo;
    @Expose
    @SerializedName("PayrollDate")
    private String payrollDate;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    /**
     * Signature is held as a plain String with no encoding or length check here, and whatever text
     * the caller sets is serialised as is.
     */
    @Expose
    @SerializedName("Signature")
    private String signature;
    @Expose
    @SerializedName("TaxPaid")
    private String taxPaid;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("TypeIndex")
    private String typeIndex;
    @Expose
    @SerializedName("UserEmpIndex")
    private String userEmpIndex;

    /**
     * Leaves every field null because there are no initializers. Gson by default omits null fields
     * from its output, so any field not set afterwards is absent from the JSON.
     */
    public TaxSaveDT(){}

    /**
     * Arguments follow the alphabetical order of the JSON keys and are stored without checks. All
     * eleven are Strings, so a swapped pair still compiles.
     */
    public TaxSaveDT(String amount, String employeeIndex, String entryBy, String hNo, String payrollDate, String remarks, String signature, String taxPaid, String type, String typeIndex, String userEmpIndex) {
        this.amount = amount;
        this.employeeIndex = employeeIndex;
        this.entryBy = entryBy;
        this.hNo = hNo;
        this.payrollDate = payrollDate;
        this.remarks = remarks;
        this.signature = signature;
        this.taxPaid = taxPaid;
        this.type = type;
        this.typeIndex = typeIndex;
        this.userEmpIndex = userEmpIndex;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEmployeeIndex() {
        return employeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        this.employeeIndex = employeeIndex;
    }

    public String getEntryBy() {
        return entryBy;
    }

    public void setEntryBy(String entryBy) {
        this.entryBy = entryBy;
    }

    public String getHNo() {
        return hNo;
    }

    public void setHNo(String hNo) {
        this.hNo = hNo;
    }

    public String getPayrollDate() {
        return payrollDate;
    }

    public void setPayrollDate(String payrollDate) {
        this.payrollDate = payrollDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTaxPaid() {
        return taxPaid;
    }

    public void setTaxPaid(String taxPaid) {
        this.taxPaid = taxPaid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(String typeIndex) {
        this.typeIndex = typeIndex;
    }

    public String getUserEmpIndex() {
        return userEmpIndex;
    }

    public void setUserEmpIndex(String userEmpIndex) {
        this.userEmpIndex = userEmpIndex;
    }
}
