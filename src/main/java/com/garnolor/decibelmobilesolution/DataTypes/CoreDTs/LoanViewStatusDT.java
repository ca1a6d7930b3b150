/*
 * Describes the status of one loan request for one employee and loan number: approval, entry and
 * request dates, a description and remarks. Gson reads it from JSON and LitePal persists it. Every
 * value, dates included, is an unparsed string, so dates keep whatever format the JSON supplied
 * and must be parsed before they can be compared or sorted.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LoanViewStatusDT extends DataSupport {
    /**
     * The empty-string defaults here do not protect against missing keys. The class has no
     * no-argument constructor, so Gson creates it without running initializers, and absent keys
     * come back as null.
     */
    @Expose
    @SerializedName("ApprovalDate")
    private String ApprovalDate="";

    @Expose
    @SerializedName("Description")
    private String Description="";

    @Expose
    @SerializedName("EmployeeIndex")
    private String EmployeeIndex="";

    @Expose
    @SerializedName("EntryDate")
    private String EntryDate="";

    @Expose
    @SerializedName("LoanNo")
    private String LoanNo="";

    @Expose
    @SerializedName("LoanRequestDate")
    private String LoanRequestDate="";

    @Expose
    @SerializedName("Remarks")
    private String Remarks="";

    /**
     * Takes the seven values in the order the fields are declared and assigns them directly, with
     * no checks.
     */
    public LoanViewStatusDT(String approvalDate, String description, String employeeIndex, String entryDate, String loanNo, String loanRequestDate, String remarks) {
        ApprovalDate = approvalDate;
        Description = description;
        EmployeeIndex = employeeIndex;
        EntryDate = entryDate;
        LoanNo = loanNo;
        LoanRequestDate = loanRequestDate;
        Remarks = remarks;
    }

    public String getApprovalDate() {
        return ApprovalDate;
    }

    public void setApprovalDate(String approvalDate) {
        ApprovalDate = approvalDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getLoanNo() {
        return LoanNo;
    }

    public void setLoanNo(String loanNo) {
        LoanNo = loanNo;
    }

    public String getLoanRequestDate() {
        return LoanRequestDate;
    }

    public void setLoanRequestDate(String loanRequestDate) {
        LoanRequestDate = loanRequestDate;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
