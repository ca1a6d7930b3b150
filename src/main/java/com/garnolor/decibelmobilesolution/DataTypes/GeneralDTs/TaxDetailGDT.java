/*
 * Reads the "body" array of a HeaderGDT-based response into a list of TaxDetailDT. It is
 * initialised empty, so callers get zero entries rather than null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxDetailDT;

import java.util.ArrayList;

public class TaxDetailGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TaxDetailDT> TaxDetailDTS = new ArrayList<>();

    public ArrayList<TaxDetailDT> getTaxDetailDTS() {
        return TaxDetailDTS;
    }
}
