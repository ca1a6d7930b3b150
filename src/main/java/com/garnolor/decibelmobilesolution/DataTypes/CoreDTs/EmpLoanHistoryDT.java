/*
 * Carries one employee loan record: applicant, loan type and category, amounts, dates, approval
 * and edit flags, and attached images. Gson fills the fields by reflection from the JSON keys
 * named in @SerializedName, which bypasses the setters. The constructor instead routes each
 * argument through its setter. Most string setters turn null into an empty string, so values built
 * that way can be read without null checks. The setters for ApplicableWithdrawal, LoanCat,
 * LoanCatDesc, IsUndertaking, DeductionDate and isPrintApplication, and those for the int, boolean
 * and list fields, store what they are given.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

/**
 * Extending LitePal's DataSupport gives each record its save, delete and query methods.
 */
public class EmpLoanHistoryDT extends DataSupport {

    /**
     * The empty-string defaults only hold when the constructor runs. The class has no no-argument
     * constructor, so Gson creates parsed instances without running field initializers. A key
     * missing from the JSON then leaves its field null rather than "".
     */
    @Expose
    @SerializedName("ApprovalDate")
    private String ApprovalDate = "";
    @Expose
    @SerializedName("ApproverRemarks")
    private String ApproverRemarks = "";
    @Expose
    @SerializedName("Description")
    private String Description = "";
    @Expose
    @SerializedName("EmployeeId")
    private String EmployeeId = "";
    @Expose
    @SerializedName("EmployeeIndex")
    private String EmployeeIndex = "";
    @Expose
    @SerializedName("EmployeeName")
    private String EmployeeName = "";
    @Expose
    @SerializedName("Employee_Remarks")
    private String Employee_Remarks = "";
    @Expose
    @SerializedName("InstallmentModeValue")
    private String InstallmentModeValue = "";
    @Expose
    @SerializedName("LRPurposeDesc")
    private String LRPurposeDesc = "";
    @Expose
    @SerializedName("LineManager")
    private String LineManager = "";
    @Expose
    @SerializedName("LoanCode")
    private String LoanCode = "";
    @Expose
    @SerializedName("LoanType")
    private String LoanType = "";
    @Expose
    @SerializedName("MonthlyInstallment")
    private String MonthlyInstallment = "";
    @Expose
    @SerializedName("NoofLoans")
    private String NoofLoans = "";

    @Expose
    @SerializedName("BalanceAmount")
    private String BalanceAmount = "";

    @Expose
    @SerializedName("LRStatus")
    private String LRStatus = "";

    @Expose
    @SerializedName("LoanDate")
    private String LoanDate = "";

    @Expose
    @SerializedName("LoanTypeDesc")
    private String LoanTypeDesc = "";

    /**
     * The JSON key is PendingAt, not isPendingAt, so renaming this field leaves the mapping intact
     * but changing the annotation breaks it.
     */
    @Expose
    @SerializedName("PendingAt")
    private String isPendingAt = "";


    @Expose
    @SerializedName("iscancel")
    private String iscancel = "";

    @Expose
    @SerializedName("iseditable")
    private String iseditable = "";

    @Expose
    @SerializedName("isPrintApplication")
    private String isPrintApplication = "";

    /**
     * Held as an int, so a missing LoanNo key parses to 0, and a JSON value that is not a whole
     * number makes Gson fail the parse.
     */
    @Expose
    @SerializedName("LoanNo")
    private int LoanNo;



    @Expose
    @SerializedName("viewFile")
    private boolean viewFile;

    /**
     * Kept as an int here, while EmpLoanPurposeDDLDT keeps LRPurpose as a String, so matching a
     * record to a purpose entry needs a conversion.
     */
    @Expose
    @SerializedName("LRPurpose")
    private int LRPurpose;

    /**
     * Filled only from the LoanImages key or setLoanImagesDTS; the constructor never sets it, so
     * constructed records return null from getLoanImagesDTS.
     */
    @Expose
    @SerializedName("LoanImages")
    private ArrayList<LoanImagesDT>loanImagesDTS;

    @Expose
    @SerializedName("IsUndertaking")
    private String IsUndertaking = "";

    @Expose
    @SerializedName("DeductionDate")
    private String DeductionDate = "";

    /**
     * The field name and the JSON key differ: this reads the WithdrawlTypeDesc key, spelled as it
     * stands.
     */
    @Expose
    @SerializedName("WithdrawlTypeDesc")
    private String LoanCatDesc = "";

    @Expose
    @SerializedName("LoanCat")
    private String LoanCat = "";

    @Expose
    @SerializedName("ApplicableWithdrawal")
    private String ApplicableWithdrawal = "";

    /**
     * The 30 parameters interleave many Strings with two ints and a boolean. Swapping two
     * neighbouring String arguments still compiles and silently stores values in the wrong fields.
     * Passing through the setters rather than assigning fields applies their null-to-empty and
     * trim handling.
     */
    public EmpLoanHistoryDT(String approvalDate, String approverRemarks, String description, String employeeId, String employeeIndex, String employeeName, String employee_Remarks, String installmentModeValue, String LRPurposeDesc, String lineManager, String loanCode, String loanType, String monthlyInstallment, String noofLoans,int loanNo, String balanceAmount, String LRStatus, String loanDate,String loanTypeDesc, String isPendingAt, String iscancel, String iseditable, String isPrintApplication, boolean viewFile, int lrPurpose,
                             String deductionDate, String isUndertaking, String loanCat, String loanCatDesc,String applicableWithdrawal) {
        setApprovalDate(approvalDate);
        setApproverRemarks(approverRemarks);
        setDescription(description);
        setEmployeeId(employeeId);
        setLRPurposeDesc(LRPurposeDesc);
        setEmployeeIndex(employeeIndex);
        setEmployeeName(employeeName);
        setLoanTypeDesc(loanTypeDesc);
        setEmployee_Remarks(employee_Remarks);
        setInstallmentModeValue(installmentModeValue);
        setLRPurposeDesc(getLRPurposeDesc());
        setLineManager(lineManager);
        setLoanCode(loanCode);
        setLoanType(loanType);
        setMonthlyInstallment(monthlyInstallment);
        setNoofLoans(noofLoans);
        // Ints and the boolean below go straight in; they cannot be null and take no
        // normalisation.
        setLoanNo(loanNo);
        setBalanceAmount(balanceAmount);
        setLRStatus(LRStatus);
        setLoanDate(loanDate);
        setIsPendingAt(isPendingAt);
        setIscancel(iscancel);
        setIseditable(iseditable);
        setIsPrintApplication(isPrintApplication);
        setViewFile(viewFile);
        setLRPurpose(lrPurpose);
        setDeductionDate(deductionDate);
        setIsUndertaking(isUndertaking);
        // The last three fields are set in a different order from the parameter list; each setter
        // touches only its own field, so the order has no effect.
        setApplicableWithdrawal(applicableWithdrawal);
        setLoanCatDesc(loanCatDesc);
        setLoanCat(loanCat);

    }

    public String getApplicableWithdrawal() {
        return ApplicableWithdrawal;
    }

    public void setApplicableWithdrawal(String applicableWithdrawal) {
        ApplicableWithdrawal = applicableWithdrawal;
    }

    public String getLoanCat() {
        return LoanCat;
    }

    public void setLoanCat(String loanCat) {
        LoanCat = loanCat;
    }

    public String getLoanCatDesc() {
        return LoanCatDesc;
    }

    public void setLoanCatDesc(String loanCatDesc) {
        LoanCatDesc = loanCatDesc;
    }

    public int getLRPurpose() {
        return LRPurpose;
    }

    public void setLRPurpose(int LRPurpose) {
        this.LRPurpose = LRPurpose;
    }

    public String getIsUndertaking() {
        return IsUndertaking;
    }

    public void setIsUndertaking(String isUndertaking) {
        IsUndertaking = isUndertaking;
    }

    public String getDeductionDate() {
        return DeductionDate;
    }

    public void setDeductionDate(String deductionDate) {
        DeductionDate = deductionDate;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this record's images.
     */
    public ArrayList<LoanImagesDT> getLoanImagesDTS() {
        return loanImagesDTS;
    }

    public void setLoanImagesDTS(ArrayList<LoanImagesDT> loanImagesDTS) {
        this.loanImagesDTS = loanImagesDTS;
    }

    public String getApprovalDate() {
        return ApprovalDate;
    }

    public void setApprovalDate(String approvalDate) {
        // The same pattern repeats in the setters below. Null becomes "", so a record built with a
        // null approval date returns "" and a later isEmpty() check works without a null guard.
        ApprovalDate = approvalDate==null?"":approvalDate;
    }

    public String getApproverRemarks() {
        return ApproverRemarks;
    }

    public void setApproverRemarks(String approverRemarks) {
        ApproverRemarks = approverRemarks==null?"":approverRemarks;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description==null?"":description;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId==null?"":employeeId;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex==null?"":employeeIndex;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName==null?"":employeeName;
    }

    public String getEmployee_Remarks() {
        return Employee_Remarks;
    }

    public void setEmployee_Remarks(String employee_Remarks) {
        Employee_Remarks = employee_Remarks==null?"":employee_Remarks;
    }

    public String getInstallmentModeValue() {
        return InstallmentModeValue;
    }

    public void setInstallmentModeValue(String installmentModeValue) {
        InstallmentModeValue = installmentModeValue==null?"":installmentModeValue;
    }

    public String getLRPurposeDesc() {
        return LRPurposeDesc;
    }

    public void setLRPurposeDesc(String LRPurposeDesc) {
        this.LRPurposeDesc = LRPurposeDesc==null?"":LRPurposeDesc;
    }

    public String getLineManager() {
        return LineManager;
    }

    public void setLineManager(String lineManager) {
        LineManager = lineManager==null?"":lineManager;
    }

    public String getLoanCode() {
        return LoanCode;
    }

    public void setLoanCode(String loanCode) {
        LoanCode = loanCode==null?"":loanCode;
    }

    public String getLoanType() {
        return LoanType;
    }

    public void setLoanType(String loanType) {
        LoanType = loanType==null?"":loanType;
    }

    public String getMonthlyInstallment() {
        return MonthlyInstallment;
    }

    public void setMonthlyInstallment(String monthlyInstallment) {
        MonthlyInstallment = monthlyInstallment==null?"":monthlyInstallment;
    }

    public String getNoofLoans() {
        return NoofLoans;
    }

    public void setNoofLoans(String noofLoans) {
        NoofLoans = noofLoans==null?"":noofLoans;
    }

    public String getIscancel() {
        return iscancel;
    }

    public void setIscancel(String iscancel) {
        this.iscancel = iscancel==null?"":iscancel;
    }

    public String getIseditable() {
        return iseditable;
    }

    public void setIseditable(String iseditable) {
        this.iseditable = iseditable==null?"":iseditable;
    }

    public String getIsPendingAt() {
        return isPendingAt;
    }

    /**
     * Null becomes "" and any other value is trimmed, so "  HR  " is stored as "HR". This is the
     * only setter here that trims.
     */
    public void setIsPendingAt(String isPendingAt) {
        if ( (isPendingAt == null)){
            this.isPendingAt = "";
        }
        else{
            this.isPendingAt = isPendingAt.trim();
        }

    }

    public int getLoanNo() {
        return LoanNo;
    }

    public void setLoanNo(int loanNo) {
        LoanNo = loanNo;
    }

    public String getBalanceAmount() {
        return BalanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        BalanceAmount = balanceAmount==null?"":balanceAmount;
    }

    public String getLRStatus() {
        return LRStatus;
    }

    public void setLRStatus(String LRStatus) {
        this.LRStatus = LRStatus==null?"":LRStatus;
    }

    public String getLoanDate() {
        return LoanDate;
    }

    public void setLoanDate(String loanDate) {
        LoanDate = loanDate==null?"":loanDate;
    }

    public String getLoanTypeDesc() {
        return LoanTypeDesc;
    }

    public void setLoanTypeDesc(String loanTypeDesc) {
        LoanTypeDesc = loanTypeDesc==null?"":loanTypeDesc;
    }

    public String getIsPrintApplication() {
        return isPrintApplication;
    }

    public void setIsPrintApplication(String isPrintApplication) {
        // Unlike most string setters, this one stores null as given, so getIsPrintApplication can
        // return null even on constructed records.
        this.isPrintApplication = isPrintApplication;
    }

    public boolean isViewFile() {
        return viewFile;
    }

    public void setViewFile(boolean viewFile) {
        this.viewFile = viewFile;
    }
}
