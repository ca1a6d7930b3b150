/*
 * Gson model holding the single "LRIndex" string returned in a PF withdrawal response.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsPFResponseDT {

    @SerializedName("LRIndex")
    @Expose
    private String LRIndex = "";

    public String getLRIndex() {
        return LRIndex;
    }
}
