/*
 * Wraps a list of TravelForm_ExpenseDT records under the JSON key "body", alongside the fields
 * HeaderGDT contributes, so Gson can read or write them.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelForm_ExpenseDT;

import java.util.List;

public class TravelForm_ExpenseGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private List<TravelForm_ExpenseDT> travelFormDTS = null;

    public List<TravelForm_ExpenseDT> getTravelFormDTS() {
        return travelFormDTS;
    }

    public void setTravelFormDTS(List<TravelForm_ExpenseDT> travelFormDTS) {
        this.travelFormDTS = travelFormDTS;
    }
}
