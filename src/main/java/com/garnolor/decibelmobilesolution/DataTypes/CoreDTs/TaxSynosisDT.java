/*
 * Pairs a synopsis index with its description, read from JSON by Gson and storable with LitePal's
 * DataSupport. TaxType_synosisIndex and TaxType_duplicate have no @Expose. When Gson honours that
 * annotation they are never read from or written to JSON, and they hold only what the constructor
 * or setters put there.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public
class TaxSynosisDT extends DataSupport {
    @Expose
    @SerializedName("SynosisDescription")
    private String synosisDescription = "";
    @Expose
    @SerializedName("SynosisIndex")
    private String synosisIndex = "";

    private String TaxType_synosisIndex = "";
    private String TaxType_duplicate = "";

    /**
     * Stores all four arguments directly, so null arguments replace the "" initial values with
     * null.
     */
    public TaxSynosisDT(String synosisDescription, String synosisIndex, String taxType_synosisIndex, String taxType_duplicate) {
        this.synosisDescription = synosisDescription;
        this.synosisIndex = synosisIndex;
        TaxType_synosisIndex = taxType_synosisIndex;
        TaxType_duplicate = taxType_duplicate;
    }


    public String getTaxType_synosisIndex() {
        return TaxType_synosisIndex;
    }

    public void setTaxType_duplicate(String taxType_duplicate) {
        TaxType_duplicate = taxType_duplicate;
    }

    public String getTaxType_duplicate() {
        return TaxType_duplicate;
    }

    public void setTaxType_synosisIndex(String taxType_synosisIndex) {
        TaxType_synosisIndex = taxType_synosisIndex;
    }

    public String getSynosisDescription() {
        return synosisDescription;
    }

    public void setSynosisDescription(String synosisDescription) {
        this.synosisDescription = synosisDescription;
    }

    public String getSynosisIndex() {
        return synosisIndex;
    }

    public void setSynosisIndex(String synosisIndex) {
        this.synosisIndex = synosisIndex;
    }
}
