/*
 * Models one tax entry, covering amount, assessment year, payroll month, status and an attached
 * TaxDocument, read by Gson from the capitalised keys and storable through LitePal. Most strings
 * default to "", and the no-argument constructor lets Gson keep those defaults for missing keys;
 * taxPaid, taxType and document start null. Gson writes fields directly, so the null handling in
 * setTaxPaid and setDocument applies only when code calls the setters or the full constructor.
 * When setDocument has to build a document, it relies on typeIndex, taxType and hNo already being
 * set.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orhanobut.logger.Logger;

import org.litepal.crud.DataSupport;

public class TaxDetailList_updatedDT extends DataSupport {

    /**
     * The amount is held as text, so parse it before summing.
     */
    @SerializedName("Amount")
    @Expose
    private String amount = "";
    @SerializedName("AssessmentYear")
    @Expose
    private String assessmentYear = "";
    @SerializedName("Document")
    @Expose
    private TaxDocument document;
    @SerializedName("EmployeeIndex")
    @Expose
    private String employeeIndex = "";
    @SerializedName("EnteredDate")
    @Expose
    private String enteredDate = "";
    @SerializedName("HNo")
    @Expose
    private String hNo = "";
    @SerializedName("PayrollMonth")
    @Expose
    private String payrollMonth = "";
    @SerializedName("Remarks")
    @Expose
    private String remarks = "";
    @SerializedName("SNo")
    @Expose
    private String sNo = "";
    @SerializedName("Status")
    @Expose
    private String status = "";

    @SerializedName("StatusID")
    @Expose
    private String statusId="";

    /**
     * Has no "" default, unlike its neighbours. Gson leaves it null for a missing key, while the
     * full constructor and setTaxPaid turn null into "".
     */
    @SerializedName("TaxPaid")
    @Expose
    private String taxPaid;
    /**
     * A boxed Integer, so an absent value stays null. setDocument substitutes 0 for null when it
     * builds a document.
     */
    @SerializedName("TaxType")
    @Expose
    private Integer taxType;
    @SerializedName("TypeIndex")
    @Expose
    private String typeIndex = "";
    @SerializedName("TypeIndexDesc")
    @Expose
    private String typeIndexDesc = "";

    public TaxDetailList_updatedDT() {
    }

    /**
     * Leaves document null, so call setDocument afterwards, with null to build one from the
     * typeIndex, taxType and hNo set here. Only taxPaid goes through its setter, so every other
     * null argument is stored as null and replaces the "" default.
     */
    public TaxDetailList_updatedDT(String amount, String assessmentYear, String employeeIndex, String enteredDate, String hNo, String payrollMonth, String remarks, String sNo, String status, String statusId, String taxPaid, Integer taxType, String typeIndex, String typeIndexDesc) {
        this.amount = amount;
        this.assessmentYear = assessmentYear;
        this.employeeIndex = employeeIndex;
        this.enteredDate = enteredDate;
        this.hNo = hNo;
        this.payrollMonth = payrollMonth;
        this.remarks = remarks;
        this.sNo = sNo;
        this.status = status;
        this.statusId = statusId;
        this.setTaxPaid(taxPaid);
        this.taxType = taxType;
        this.typeIndex = typeIndex;
        this.typeIndexDesc = typeIndexDesc;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public TaxDocument getDocument() {
        return document;
    }

    /**
     * With null, builds a new document from typeIndex, taxType and hNo plus empty strings, so set
     * those three first. Otherwise it copies five fields onto the document already held, or keeps
     * the argument itself when none is held yet.
     */
    public void setDocument(TaxDocument document) {
        // Logs the argument as JSON before any branch runs, so a null argument logs as "null".
        Logger.d("post_parameter1_taxdetailList_document" + new Gson().toJson(document));
        if (document == null) {
            // For example, typeIndex "7", taxType null and hNo "12" give new TaxDocument("7", 0,
            // "12", "", "", "", "", "").
            this.document = new TaxDocument(this.getTypeIndex(), this.getTaxType() == null ? 0 : this.getTaxType(), this.gethNo(), "", "", "", "", "");
        } else if (this.document == null) {
            // Keeps the caller's object itself, so later changes the caller makes to it show up in
            // this record.
            this.document = document;
        } else {
            // Copies the incoming values onto the existing document
            this.document.setContentType(document.getContentType());
            this.document.setDocExtension(document.getDocExtension());
            this.document.setDocType(document.getDocType());
            this.document.setDocumentID(document.getDocumentID());
            this.document.setDocumentName(document.getDocumentName());
        }
    }

    public String gethNo() {
        return hNo;
    }

    public void sethNo(String hNo) {
        this.hNo = hNo;
    }

    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    public Integer getTaxType() {
        return taxType;
    }

    public void setTaxType(Integer taxType) {
        this.taxType = taxType;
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

    /**
     * This pair and getsNo/setsNo read and write the same sNo field, so either pair may be used.
     */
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

    /**
     * Null becomes "", so a value set through this method or the full constructor is never null. A
     * value Gson wrote directly skips this check.
     */
    public void setTaxPaid(String taxPaid) {
        if (taxPaid == null) {
            this.taxPaid = "";
        } else {
            this.taxPaid = taxPaid;
        }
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
