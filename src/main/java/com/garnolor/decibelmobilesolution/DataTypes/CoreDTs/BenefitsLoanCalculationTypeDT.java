/*
 * Pairs a loan calculation-type value with its description, read from the JSON keys
 * CalculationType and Description and storable as a LitePal record.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BenefitsLoanCalculationTypeDT extends DataSupport{
    @SerializedName("CalculationType")
    @Expose
    private String CalculationType="";
    /**
     * The first argument, bookingFor, becomes Description and the second, gender, becomes
     * CalculationType, so callers must pass the description first.
     */
    public BenefitsLoanCalculationTypeDT(String bookingFor, String gender){
        setDescription(bookingFor);
        setCalculationType(gender);
    }
    @SerializedName("Description")
    @Expose
    private String Description="";

    public String getCalculationType() {
        return CalculationType;
    }

    public void setCalculationType(String calculationType) {
        CalculationType = calculationType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
