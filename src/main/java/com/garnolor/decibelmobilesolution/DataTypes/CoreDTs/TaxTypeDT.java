/*
 * Describes one tax type as received in JSON; Gson parses the nested "TaxSynosis" object into a
 * TaxSynosisDT. Instances are storable through LitePal's DataSupport. taxSynopsisIndex has no
 * @Expose, so when Gson honours that annotation it is set only by the constructor or its setter.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public
class TaxTypeDT extends DataSupport {

    @Expose
    @SerializedName("TaxDescription")
    private String taxDescriptoion = "";
    @Expose
    @SerializedName("TaxIndex")
    private String taxIndex = "";
    /**
     * Gson builds this from a nested JSON object. If the key is absent the field stays null, so
     * callers must check it before reading through it.
     */
    @Expose
    @SerializedName("TaxSynosis")
    private TaxSynosisDT taxSynosisObject;
    @Expose
    @SerializedName("TaxType")
    private String taxType = "";

    @Expose
    @SerializedName("TaxTypeName")
    private String taxTypeName;

    private String taxSynopsisIndex = "";

    /**
     * The parameter order differs from the field order: taxSynopsisIndex comes third, before the
     * nested object.
     */
    public TaxTypeDT(String taxDescriptoion, String taxIndex, String taxSynopsisIndex, TaxSynosisDT taxSynosisObject, String taxType, String taxTypeName) {
        this.taxDescriptoion = taxDescriptoion;
        this.taxIndex = taxIndex;
        this.taxSynopsisIndex = taxSynopsisIndex;
        this.taxSynosisObject = taxSynosisObject;
        this.taxType = taxType;
        this.taxTypeName = taxTypeName;
    }

    public String getTaxTypeName() {
        return taxTypeName;
    }

    public void setTaxTypeName(String taxTypeName) {
        this.taxTypeName = taxTypeName;
    }

    public String getTaxSynopsisIndex() {
        return taxSynopsisIndex;
    }

    public void setTaxSynopsisIndex(String taxSynopsisIndex) {
        this.taxSynopsisIndex = taxSynopsisIndex;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTaxType() {
        return taxType;
    }

    /**
     * Writes the same taxType field as setTaxType, so the two setters are interchangeable and the
     * last call wins.
     */
    public void setTaxType_index(String taxType_index) {
        this.taxType = taxType_index;
    }

    public String getTaxDescriptoion() {
        return taxDescriptoion;
    }

    public void setTaxDescriptoion(String taxDescriptoion) {
        this.taxDescriptoion = taxDescriptoion;
    }

    public String getTaxIndex() {
        return taxIndex;
    }

    public void setTaxIndex(String taxIndex) {
        this.taxIndex = taxIndex;
    }

    public TaxSynosisDT getTaxSynosisObject() {
        return taxSynosisObject;
    }

    public void setTaxSynosisObject(TaxSynosisDT taxSynosisObject) {
        this.taxSynosisObject = taxSynosisObject;
    }
}
