/*
 * Holds a loan type code and its description, read from the JSON keys LoanType and Description and
 * storable through LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BenefitsLoanTypeDT extends DataSupport {
    @SerializedName("LoanType")
    @Expose
    private String LoanType="";
    /**
     * Description is the first argument and loan type the second, which is the reverse of the
     * field declaration order, so the argument order must be checked at call sites.
     */
    public BenefitsLoanTypeDT(String description, String loanType){
        setDescription(description);
        setLoanType(loanType);
    }
    @SerializedName("Description")
    @Expose
    private String Description="";

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLoanType() {
        return LoanType;
    }

    public void setLoanType(String loanType) {
        LoanType = loanType;
    }
}
