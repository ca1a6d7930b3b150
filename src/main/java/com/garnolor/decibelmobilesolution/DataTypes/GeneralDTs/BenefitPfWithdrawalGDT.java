/*
 * Unlike the list wrappers, "body" here maps to a single BenefitsPFWithDrawalDT object. Its
 * pre-built default keeps the getter from returning null when body is absent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.BenefitsPFWithDrawalDT;

public class BenefitPfWithdrawalGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private BenefitsPFWithDrawalDT PfWithDrawalDTS=new BenefitsPFWithDrawalDT();

    public BenefitsPFWithDrawalDT getPfWithDrawalDTS() {
        return PfWithDrawalDTS;
    }
}
