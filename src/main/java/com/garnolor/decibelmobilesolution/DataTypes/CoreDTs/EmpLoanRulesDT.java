/*
 * Holds the rule settings of one loan type as parsed from the policy's Rules object. These cover
 * the calculation and installment mode, markup, limit, several 0-or-nonzero style flags and the
 * undertaking text. Every field can be set through the 17-argument constructor, through setters,
 * or by Gson by reflection from the keys in @SerializedName. No value is checked or converted
 * anywhere in the class, so callers must interpret the codes themselves. Extending LitePal's
 * DataSupport gives it save and query methods.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class EmpLoanRulesDT extends DataSupport {

    @Expose
    @SerializedName("CalculationType")
    private String CalculationType;

    @Expose
    @SerializedName("ClientIndex")
    private String ClientIndex;

    /**
     * The flag and code fields below are ints. A key missing from the JSON leaves 0, since Gson
     * allocates this class without a constructor. A non-integer JSON value makes Gson fail the
     * parse.
     */
    @Expose
    @SerializedName("InstallmentMode")
    private int InstallmentMode;

    @Expose
    @SerializedName("IsGenerateSchedule")
    private int IsGenerateSchedule ;

    @Expose
    @SerializedName("IsPurposeRequired")
    private int IsPurposeRequired ;

    @Expose
    @SerializedName("IsUndertaking")
    private int IsUndertaking ;

    @Expose
    @SerializedName("IsUndertakingRequired")
    private int IsUndertakingRequired ;

    /**
     * Kept as a String, so any numeric comparison against a requested amount needs the caller to
     * parse it first.
     */
    @Expose
    @SerializedName("Limit")
    private String Limit;

    /**
     * An int here, while EmpLoanHistoryDT keeps LoanType as a String, so comparing the two needs a
     * conversion.
     */
    @Expose
    @SerializedName("LoanType")
    private int LoanType;

    /**
     * An int field, so a JSON rate with a fractional part cannot be read into it and Gson rejects
     * the whole object.
     */
    @Expose
    @SerializedName("MarkUpRate")
    private int MarkUpRate;

    @Expose
    @SerializedName("MarkUpType")
    private int MarkUpType ;

    @Expose
    @SerializedName("Synopsis")
    private String Synopsis;

    /**
     * The undertaking text arrives as three separate strings; nothing in this class joins them.
     */
    @Expose
    @SerializedName("UndertakingHeader")
    private String UndertakingHeader;

    @Expose
    @SerializedName("UndertakingBody")
    private String UndertakingBody;

    @Expose
    @SerializedName("UndertakingFooter")
    private String UndertakingFooter;
    /**
     * The JSON key begins with a lowercase letter, unlike the other keys here. Gson matches keys
     * case-sensitively, so IsAttachmentMandatory would not fill this field.
     */
    @Expose
    @SerializedName("isAttachmentMandatory")
    private int isAttachmentMandatory;
    /**
     * A String here, unlike the int flags above, so its values are compared as text.
     */
    @Expose
    @SerializedName("IsPrintApplication")
    private String IsPrintApplication;

    /**
     * Parameters follow field order, with Strings and ints interleaved. Swapping two neighbouring
     * arguments of the same type, such as isUndertaking and isUndertakingRequired or markUpRate
     * and markUpType, still compiles and silently misassigns them. Nothing is null-checked or
     * trimmed.
     */
    public EmpLoanRulesDT(String calculationType, String clientIndex, int installmentMode, int isGenerateSchedule, int isPurposeRequired, int isUndertaking, int isUndertakingRequired, String limit, int loanType, int markUpRate, int markUpType, String synopsis, String undertakingHeader, String undertakingBody, String undertakingFooter, int isAttachmentMandatory, String IsPrintApplication) {
        CalculationType = calculationType;
        ClientIndex = clientIndex;
        InstallmentMode = installmentMode;
        IsGenerateSchedule = isGenerateSchedule;
        IsPurposeRequired = isPurposeRequired;
        IsUndertaking = isUndertaking;
        IsUndertakingRequired = isUndertakingRequired;
        Limit = limit;
        LoanType = loanType;
        MarkUpRate = markUpRate;
        MarkUpType = markUpType;
        Synopsis = synopsis;
        UndertakingHeader = undertakingHeader;
        UndertakingBody = undertakingBody;
        UndertakingFooter = undertakingFooter;
        this.isAttachmentMandatory = isAttachmentMandatory;
        this.IsPrintApplication = IsPrintApplication;
    }

    /**
     * Returns whatever was stored, including null when the JSON had no IsPrintApplication key.
     */
    public String getIsPrintApplication() {
        return IsPrintApplication;
    }

    public void setIsPrintApplication(String isPrintApplication) {
        IsPrintApplication = isPrintApplication;
    }

    public int getIsGenerateSchedule() {
        return IsGenerateSchedule;
    }

    public void setIsGenerateSchedule(int isGenerateSchedule) {
        IsGenerateSchedule = isGenerateSchedule;
    }

    public int getIsPurposeRequired() {
        return IsPurposeRequired;
    }

    public void setIsPurposeRequired(int isPurposeRequired) {
        IsPurposeRequired = isPurposeRequired;
    }

    public int getIsUndertaking() {
        return IsUndertaking;
    }

    public void setIsUndertaking(int isUndertaking) {
        IsUndertaking = isUndertaking;
    }

    public int getIsUndertakingRequired() {
        return IsUndertakingRequired;
    }

    public void setIsUndertakingRequired(int isUndertakingRequired) {
        IsUndertakingRequired = isUndertakingRequired;
    }

    public String getCalculationType() {
        return CalculationType;
    }

    public void setCalculationType(String calculationType) {
        CalculationType = calculationType;
    }

    public String getClientIndex() {
        return ClientIndex;
    }

    public void setClientIndex(String clientIndex) {
        ClientIndex = clientIndex;
    }

    public int getInstallmentMode() {
        return InstallmentMode;
    }

    public void setInstallmentMode(int installmentMode) {
        InstallmentMode = installmentMode;
    }

    public String getLimit() {
        return Limit;
    }

    public void setLimit(String limit) {
        Limit = limit;
    }

    public int getLoanType() {
        return LoanType;
    }

    public void setLoanType(int loanType) {
        LoanType = loanType;
    }

    public int getMarkUpRate() {
        return MarkUpRate;
    }

    public void setMarkUpRate(int markUpRate) {
        MarkUpRate = markUpRate;
    }

    public int getMarkUpType() {
        return MarkUpType;
    }

    public void setMarkUpType(int markUpType) {
        MarkUpType = markUpType;
    }

    public String getSynopsis() {
        return Synopsis;
    }

    public void setSynopsis(String synopsis) {
        Synopsis = synopsis;
    }

    public String getUndertakingHeader() {
        return UndertakingHeader;
    }

    public void setUndertakingHeader(String undertakingHeader) {
        UndertakingHeader = undertakingHeader;
    }

    public String getUndertakingBody() {
        return UndertakingBody;
    }

    public void setUndertakingBody(String undertakingBody) {
        UndertakingBody = undertakingBody;
    }

    public String getUndertakingFooter() {
        return UndertakingFooter;
    }

    public void setUndertakingFooter(String undertakingFooter) {
        UndertakingFooter = undertakingFooter;
    }

    /**
     * The field and key use a lowercase "is", but the accessor names follow the others, so
     * Java-side code is unaffected by the key's casing.
     */
    public int getIsAttachmentMandatory() {
        return isAttachmentMandatory;
    }

    public void setIsAttachmentMandatory(int isAttachmentMandatory) {
        this.isAttachmentMandatory = isAttachmentMandatory;
    }
}
