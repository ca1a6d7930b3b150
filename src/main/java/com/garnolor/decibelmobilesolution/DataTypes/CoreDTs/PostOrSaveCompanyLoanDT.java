/*
 * Collects the values of a company loan request: employee, amounts, markup, installments, dates,
 * type, purpose, remarks, draft and undertaking flags, entitled limit and signature. It is filled
 * through setters and has no annotations. Gson therefore serializes each field under its own Java
 * name, for example "EmployeeIndex" or "loanCat", and renaming a field changes the JSON key. All
 * values are Strings and nothing here checks them.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

public class PostOrSaveCompanyLoanDT {

    /**
     * Dates, amounts, rates and installment counts are kept as text exactly as the caller sets
     * them. Any parsing or range checking, such as a positive Amount, has to happen before the
     * setters are called.
     */
    private String EmployeeIndex;
    private String LoanNo;
    private String LoanDate;
    private String Amount;
    private String MarkupRate;
    private String TotalInstallment;
    private String FirstDeductionDate;
    private String CalculationType;
    private String MonthlyInstallment;
    private String TotalMarkupInstallment;
    private String MarkupType;
    private String LoanType;
    /**
     * Remarks, LRPurposeDesc, loanCat and Signature start as "" because the implicit no-argument
     * constructor runs these initializers. By default Gson leaves null fields out of its output,
     * so these four keys appear as empty strings when unset. Unset fields without a default, such
     * as LoanNo, are omitted entirely.
     */
    private String Remarks="";
    private String ActionIndex;
    private String InstallmentMode;
    private String InstallmentModeValue;
    private String LRPurpose;
    private String LRPurposeDesc="";
    private String IsDraft;
    private String IsUndertakingRequired;

    /**
     * The field is lowercase, unlike the other fields, so its JSON key is "loanCat". It defaults
     * to "", so the key is present even when the value is never set.
     */
    private String loanCat="";

    public String getLoanCat() {
        return loanCat;
    }

    public void setLoanCat(String loanCat) {
        this.loanCat = loanCat;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getLoanNo() {
        return LoanNo;
    }

    public void setLoanNo(String loanNo) {
        LoanNo = loanNo;
    }

    public String getLoanDate() {
        return LoanDate;
    }

    public void setLoanDate(String loanDate) {
        LoanDate = loanDate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getMarkupRate() {
        return MarkupRate;
    }

    public void setMarkupRate(String markupRate) {
        MarkupRate = markupRate;
    }

    public String getTotalInstallment() {
        return TotalInstallment;
    }

    public void setTotalInstallment(String totalInstallment) {
        TotalInstallment = totalInstallment;
    }

    public String getFirstDeductionDate() {
        return FirstDeductionDate;
    }

    public void setFirstDeductionDate(String firstDeductionDate) {
        FirstDeductionDate = firstDeductionDate;
    }

    public String getCalculationType() {
        return CalculationType;
    }

    public void setCalculationType(String calculationType) {
        CalculationType = calculationType;
    }

    public String getMonthlyInstallment() {
        return MonthlyInstallment;
    }

    public void setMonthlyInstallment(String monthlyInstallment) {
        MonthlyInstallment = monthlyInstallment;
    }

    public String getTotalMarkupInstallment() {
        return TotalMarkupInstallment;
    }

    public void setTotalMarkupInstallment(String totalMarkupInstallment) {
        TotalMarkupInstallment = totalMarkupInstallment;
    }

    public String getMarkupType() {
        return MarkupType;
    }

    public void setMarkupType(String markupType) {
        MarkupType = markupType;
    }

    public String getLoanType() {
        return LoanType;
    }

    public void setLoanType(String loanType) {
        LoanType = loanType;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getActionIndex() {
        return ActionIndex;
    }

    public void setActionIndex(String actionIndex) {
        ActionIndex = actionIndex;
    }


    public String getInstallmentMode() {
        return InstallmentMode;
    }

    public void setInstallmentMode(String installmentMode) {
        InstallmentMode = installmentMode;
    }

    public String getInstallmentModeValue() {
        return InstallmentModeValue;
    }

    public void setInstallmentModeValue(String installmentModeValue) {
        InstallmentModeValue = installmentModeValue;
    }

    public String getLRPurpose() {
        return LRPurpose;
    }

    public void setLRPurpose(String LRPurpose) {
        this.LRPurpose = LRPurpose;
    }

    public String getLRPurposeDesc() {
        return LRPurposeDesc;
    }

    public void setLRPurposeDesc(String LRPurposeDesc) {
        this.LRPurposeDesc = LRPurposeDesc;
    }

    public String getIsDraft() {
        return IsDraft;
    }

    public void setIsDraft(String isDraft) {
        IsDraft = isDraft;
    }

    public String getIsUndertakingRequired() {
        return IsUndertakingRequired;
    }

    public void setIsUndertakingRequired(String isUndertakingRequired) {
        IsUndertakingRequired = isUndertakingRequired;
    }

    /**
     * This field is declared among the methods. Its position does not matter to Gson, which still
     * serializes it as "EntitledLimit".
     */
    private String EntitledLimit;

    public String getEntitledLimit() {
        return EntitledLimit;
    }

    public void setEntitledLimit(String entitledLimit) {
        EntitledLimit = entitledLimit;
    }

    /**
     * Defaults to "", so a request built without calling setSignature still carries a "Signature"
     * key with an empty value.
     */
    private String Signature="";

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }
}
