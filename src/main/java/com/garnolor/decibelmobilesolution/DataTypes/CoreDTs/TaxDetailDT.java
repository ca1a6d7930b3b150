/*
 * Wraps the list of tax entries that the server sends under the TaxListDetail key, so that Gson
 * can read it and LitePal can store the wrapper.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TaxDetailDT extends DataSupport {

    @SerializedName("TaxListDetail")
    @Expose
    private List<TaxDetailList_updatedDT> taxListDetail = null;

    public TaxDetailDT(List<TaxDetailList_updatedDT> taxListDetail) {
        this.taxListDetail = taxListDetail;
    }

    /**
     * Gson can call this, so the null list default survives when the key is missing. Callers must
     * check for null before iterating.
     */
    public TaxDetailDT() {
    }

    public List<TaxDetailList_updatedDT> getTaxListDetail() {
        return taxListDetail;
    }

    public void setTaxListDetail(List<TaxDetailList_updatedDT> taxListDetail) {
        this.taxListDetail = taxListDetail;
    }

}
