/*
 * Holds one claimant type code and its description as a JSON-mapped LitePal row, with the JSON
 * Description key stored in ItemDescription.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class OPDClaimantDT extends DataSupport {
    @Expose
    @SerializedName("ClaimantType")
    private String ClaimantType="";
    @Expose
    @SerializedName("Description")
    private String ItemDescription="";

    public String getClaimantType() {
        return ClaimantType;
    }

    public void setClaimantType(String claimantType) {
        ClaimantType = claimantType;
    }

    public String getItemDescription() {
        return ItemDescription;
    }

    public void setItemDescription(String itemDescription) {
        ItemDescription = itemDescription;
    }

    /**
     * The first argument becomes ClaimantType and the second becomes ItemDescription; both start
     * as empty strings until set.
     */
    public OPDClaimantDT(String opdclaim, String opdDescription) {
        setClaimantType(opdclaim);
        setItemDescription(opdDescription);
    }
}
