/*
 * Holds a response whose "body" is one TaxSaveDT object. The field has no default, so it is null
 * whenever the JSON lacks a body.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxSaveDT;

public class TaxSaveGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private TaxSaveDT SaveTaxDTS;

    public TaxSaveDT getSaveTaxDTS() {
        return SaveTaxDTS;
    }
}
