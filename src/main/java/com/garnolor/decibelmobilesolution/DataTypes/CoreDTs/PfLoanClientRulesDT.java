/*
 * Carries the loan rules for a client, parsed from JSON: calculation and installment modes, limit,
 * markup, percentage, undertaking and attachment flags, installment count and a synopsis. Every
 * value is a String, including the numbers and yes/no flags, so callers must parse them before
 * doing arithmetic or tests. Only the print flag has a setter. The other values are set by the
 * constructor or by Gson through reflection and can only be read afterwards.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PfLoanClientRulesDT extends DataSupport {

    /**
     * Values such as Limit, Markup, Percentage and NoOfInstallment come in as text exactly as the
     * JSON holds them. Nothing here checks or converts them, so a missing key gives null and a
     * malformed number is kept as it is.
     */
    @Expose
    @SerializedName("CalculationType")
    private String CalculationType;
    @Expose
    @SerializedName("ClientIndex")
    private String ClientIndex;
    @Expose
    @SerializedName("InstallmentMode")
    private String InstallmentMode;
    @Expose
    @SerializedName("IsGenerateSchedule")
    private String IsGenerateSchedule;
    @Expose
    @SerializedName("IsUndertaking")
    private String IsUndertaking;
    @Expose
    @SerializedName("IsUndertakingRequired")
    private String IsUndertakingRequired;
    @Expose
    @SerializedName("Limit")
    private String Limit;
    @Expose
    @SerializedName("WithdrawalType")
    private String WithdrawalType;
    @Expose
    @SerializedName("Markup")
    private String Markup;
    @Expose
    @SerializedName("MarkupType")
    private String MarkUpType;
    @Expose
    @SerializedName("Percentage")
    private String Percentage;
    /**
     * These two keys start with a lowercase letter, unlike the other keys in this class. Gson
     * matching is case-sensitive, so the server must send exactly "isAttachmentMandatory" and
     * "isEnableInstallment".
     */
    @Expose
    @SerializedName("isAttachmentMandatory")
    private String isAttachmentMandatory;
    @Expose
    @SerializedName("isEnableInstallment")
    private String isEnableInstallment;
    @Expose
    @SerializedName("Synopsis")
    private String Synopsis;
    @Expose
    @SerializedName("NoOfInstallment")
    private String NoOfInstallment;

    @Expose
    @SerializedName("IsPrintApplication")
    private String IsPrintApplication;

    /**
     * IsPrintApplication is the only value that can be changed after construction. Every other
     * rule field exposes just a getter.
     */
    public String getIsPrintApplication() {
        return IsPrintApplication;
    }

    public void setIsPrintApplication(String isPrintApplication) {
        IsPrintApplication = isPrintApplication;
    }

    /**
     * Sixteen String parameters are assigned strictly by position. Swapping two arguments still
     * compiles but stores them under the wrong rule. Note that markUpType here fills the field
     * serialized as "MarkupType".
     */
    public PfLoanClientRulesDT(String calculationType, String clientIndex, String installmentMode, String isGenerateSchedule, String isUndertaking, String isUndertakingRequired, String limit, String withdrawalType, String markup, String markUpType, String percentage, String isAttachmentMandatory, String isEnableInstallment, String synopsis, String noOfInstallment, String isPrintApplication) {
        CalculationType = calculationType;
        ClientIndex = clientIndex;
        InstallmentMode = installmentMode;
        IsGenerateSchedule = isGenerateSchedule;
        IsUndertaking = isUndertaking;
        IsUndertakingRequired = isUndertakingRequired;
        Limit = limit;
        WithdrawalType = withdrawalType;
        Markup = markup;
        MarkUpType = markUpType;
        Percentage = percentage;
        this.isAttachmentMandatory = isAttachmentMandatory;
        this.isEnableInstallment = isEnableInstallment;
        Synopsis = synopsis;
        NoOfInstallment = noOfInstallment;
        IsPrintApplication = isPrintApplication;
    }

    public String getCalculationType() {
        return CalculationType;
    }

    public String getClientIndex() {
        return ClientIndex;
    }

    public String getInstallmentMode() {
        return InstallmentMode;
    }

    public String getIsGenerateSchedule() {
        return IsGenerateSchedule;
    }

    public String getIsUndertaking() {
        return IsUndertaking;
    }

    public String getIsUndertakingRequired() {
        return IsUndertakingRequired;
    }

    public String getLimit() {
        return Limit;
    }

    public String getWithdrawalType() {
        return WithdrawalType;
    }

    public String getMarkup() {
        return Markup;
    }

    public String getMarkUpType() {
        return MarkUpType;
    }

    public String getPercentage() {
        return Percentage;
    }

    public String getIsAttachmentMandatory() {
        return isAttachmentMandatory;
    }

    public String getIsEnableInstallment() {
        return isEnableInstallment;
    }

    public String getSynopsis() {
        return Synopsis;
    }

    public String getNoOfInstallment() {
        return NoOfInstallment;
    }
}
