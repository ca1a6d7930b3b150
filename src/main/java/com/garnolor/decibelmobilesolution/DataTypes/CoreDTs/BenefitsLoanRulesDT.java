/*
 * Carries one loan rule as six strings: calculation type, installment mode, IsAllowed, markup,
 * markup type and percentage. All six are mapped from JSON keys and can be persisted through
 * LitePal's DataSupport. The values stay as text, so any numeric use of Markup or Percentage needs
 * parsing by the caller. IsAllowed is held as a string, not a boolean.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BenefitsLoanRulesDT extends DataSupport{
    @SerializedName("CalculationType")
    @Expose
    private String CalculationType="";
    /**
     * Sends each argument through its setter in field order. The fields declared further down the
     * class still get their "" initializers before this body runs, so the setters overwrite those
     * defaults and are not overwritten by them.
     */
    public BenefitsLoanRulesDT(String calculationType, String installmentMode, String isAllowed, String markup,String markupType, String percentage){
        setCalculationType(calculationType);
        setInstallmentMode(installmentMode);
        setIsAllowed(isAllowed);
        setMarkup(markup);
        setMarkupType(markupType);
        setPercentage(percentage);
    }
    @SerializedName("InstallmentMode")
    @Expose
    private String InstallmentMode="";

    public String getCalculationType() {
        return CalculationType;
    }

    public void setCalculationType(String calculationType) {
        CalculationType = calculationType;
    }

    public String getInstallmentMode() {
        return InstallmentMode;
    }

    public void setInstallmentMode(String installmentMode) {
        InstallmentMode = installmentMode;
    }

    public String getIsAllowed() {
        return IsAllowed;
    }

    public void setIsAllowed(String isAllowed) {
        IsAllowed = isAllowed;
    }

    public String getMarkup() {
        return Markup;
    }

    public void setMarkup(String markup) {
        Markup = markup;
    }

    public String getMarkupType() {
        return MarkupType;
    }

    public void setMarkupType(String markupType) {
        MarkupType = markupType;
    }

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }

    @SerializedName("IsAllowed")
    @Expose
    private String IsAllowed="";

    @SerializedName("Markup")
    @Expose
    private String Markup="";

    @SerializedName("MarkupType")
    @Expose
    private String MarkupType="";

    @SerializedName("Percentage")
    @Expose
    private String Percentage="";



}
