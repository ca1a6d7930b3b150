/*
 * Carries one tax draft record: twelve text fields, each exposed to Gson under the JSON key in its
 * @SerializedName, and storable through LitePal's DataSupport. Every value, including Amount,
 * TaxPaid, EnteredDate and PayrollMonth, is kept as a String, so any arithmetic or date handling
 * must parse it first. No setter or constructor checks or converts its input, so null and empty
 * strings pass through unchanged.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public
class TaxDraftDT extends DataSupport {
    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("AssessmentYear")
    private String assessmentYear;
    @Expose
    @SerializedName("EmployeeIndex")
    private String employeeIndex;
    @Expose
    @SerializedName("EnteredDate")
    private String enteredDate;
    /**
     * The Java name starts with a lower-case h while the JSON key is "HNo". The accessors are
     * getHNo and setHNo, and only the annotation ties the field to its key.
     */
    @Expose
    @SerializedName("HNo")
    private String hNo;
    @Expose
    @SerializedName("PayrollMonth")
    private String payrollMonth;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    /**
     * As with hNo, the lower-case field name differs from its key "SNo". Gson matches the field by
     * the annotation, not by the name.
     */
    @Expose
    @SerializedName("SNo")
    private String sNo;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("TaxPaid")
    private String taxPaid;
    @Expose
    @SerializedName("TypeIndex")
    private String typeIndex;
    @Expose
    @SerializedName("TypeIndexDesc")
    private String typeIndexDesc;

    /**
     * There are no field initializers, so an instance made through this constructor starts with
     * every field null until it is set. Gson calls a no-argument constructor when one exists.
     */
    public TaxDraftDT(){}
    /**
     * Parameters follow the alphabetical order of the JSON keys, so callers must match that order.
     * All twelve are Strings, so swapping two arguments still compiles without error.
     */
    public TaxDraftDT(String amount, String assessmentYear, String employeeIndex, String enteredDate, String hNo, String payrollMonth, String remarks, String sNo, String status, String taxPaid, String typeIndex, String typeIndexDesc) {
        this.amount = amount;
        this.assessmentYear = assessmentYear;
        this.employeeIndex = employeeIndex;
        this.enteredDate = enteredDate;
        this.hNo = hNo;
        this.payrollMonth = payrollMonth;
        this.remarks = remarks;
        this.sNo = sNo;
        this.status = status;
        this.taxPaid = taxPaid;
        this.typeIndex = typeIndex;
        this.typeIndexDesc = typeIndexDesc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAssessmentYear() {
        return assessmentYear;
    }

    public void setAssessmentYear(String assessmentYear) {
        this.assessmentYear = assessmentYear;
    }

    public String getEmployeeIndex() {
        return employeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        this.employeeIndex = employeeIndex;
    }

    public String getEnteredDate() {
        return enteredDate;
    }

    public void setEnteredDate(String enteredDate) {
        this.enteredDate = enteredDate;
    }

    public String getHNo() {
        return hNo;
    }

    public void setHNo(String hNo) {
        this.hNo = hNo;
    }

    public String getPayrollMonth() {
        return payrollMonth;
    }

    public void setPayrollMonth(String payrollMonth) {
        this.payrollMonth = payrollMonth;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSNo() {
        return sNo;
    }

    public void setSNo(String sNo) {
        this.sNo = sNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaxPaid() {
        return taxPaid;
    }

    public void setTaxPaid(String taxPaid) {
        this.taxPaid = taxPaid;
    }

    public String getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(String typeIndex) {
        this.typeIndex = typeIndex;
    }

    public String getTypeIndexDesc() {
        return typeIndexDesc;
    }

    public void setTypeIndexDesc(String typeIndexDesc) {
        this.typeIndexDesc = typeIndexDesc;
    }
}
