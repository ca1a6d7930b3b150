/*
 * Holds one type code and its description as a JSON-mapped LitePal row; the JSON Description key
 * is stored in ItemDescription.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class OPDTypeDT extends DataSupport {
    @Expose
    @SerializedName("OPDType")
    private String OPDType="";
    @Expose
    @SerializedName("Description")
    private String ItemDescription="";

    /**
     * Takes the type code first and the description second, and stores both unchanged.
     */
    public OPDTypeDT(String opdType, String opdDescription) {
        setOPDType(opdType);
        setItemDescription(opdDescription);
    }

    public String getOPDType() {
        return OPDType;
    }

    public void setOPDType(String OPDType) {
        this.OPDType = OPDType;
    }

    public String getItemDescription() {
        return ItemDescription;
    }

    public void setItemDescription(String itemDescription) {
        ItemDescription = itemDescription;
    }
}
