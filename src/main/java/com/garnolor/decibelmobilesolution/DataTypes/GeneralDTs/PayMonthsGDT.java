/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of PayMonthsDT entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PayMonthsDT;

import java.util.ArrayList;

public class PayMonthsGDT extends HeaderGDT {
    /**
     * Begins empty, so callers can loop over it even when "body" is missing.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<PayMonthsDT> payMonthsDTs = new ArrayList<>();

    public ArrayList<PayMonthsDT> getPayMonthsDTs() {
        return payMonthsDTs;
    }
}
