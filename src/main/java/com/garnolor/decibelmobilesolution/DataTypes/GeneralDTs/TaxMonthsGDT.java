/*
 * Maps a response's JSON "body" array onto a list of TaxMonthsDT, extending HeaderGDT. The list
 * starts empty and is returned as the same live instance.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxMonthsDT;

import java.util.ArrayList;

public class TaxMonthsGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TaxMonthsDT> TaxMonthsDTs=new ArrayList<>();

    public ArrayList<TaxMonthsDT> getTaxMonthsDTs() {
        return TaxMonthsDTs;
    }
}
