/*
 * Holds one category code and its description as a JSON-mapped LitePal row. The JSON Description
 * key is stored in ItemDescription, the same pairing the claimant and type classes use.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class OPDCategoryDT extends DataSupport {
    @Expose
    @SerializedName("OPDCat")
    private String OPDCat="";
    @Expose
    @SerializedName("Description")
    private String ItemDescription="";

    /**
     * Takes the category code first and the description second.
     */
    public OPDCategoryDT(String opdCat, String opdDescription) {
        setOPDCat(opdCat);
        setItemDescription(opdDescription);
    }

    public String getOPDCat() {
        return OPDCat;
    }

    public void setOPDCat(String OPDCat) {
        this.OPDCat = OPDCat;
    }

    public String getItemDescription() {
        return ItemDescription;
    }

    public void setItemDescription(String itemDescription) {
        ItemDescription = itemDescription;
    }
}
