/*
 * Gson wrapper that unpacks the "info" JSON object into a BenefitsPFResponseDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsPFWithDrawalDT {

    /**
     * This starts as an empty response object, so getLRIndex reads "" when "info" is missing.
     */
    @SerializedName("info")
    @Expose
    private BenefitsPFResponseDT benefitsPFResponseDT = new BenefitsPFResponseDT();


    public BenefitsPFResponseDT getBenefitsPFResponseDT() {
        return benefitsPFResponseDT;
    }
}
