/*
 * Binds the "body" array of a response to a list of TaxTypeDT on top of HeaderGDT. It starts empty
 * and is shared with callers, not copied.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxTypeDT;

import java.util.ArrayList;

public class TaxTypeGDT  extends HeaderGDT{
    @Expose
    @SerializedName("body")
    private ArrayList<TaxTypeDT> taxTypeDTs=new ArrayList<>();

    public ArrayList<TaxTypeDT> getTaxTypeDTs() {
        return taxTypeDTs;
    }
}
