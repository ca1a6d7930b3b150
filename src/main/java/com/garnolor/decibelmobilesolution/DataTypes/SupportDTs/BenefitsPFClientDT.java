/*
 * Gson model of one client-side PF row, with an employee index, a contribution and a profit. All
 * three values are kept as strings and default to "".
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsPFClientDT {

    @SerializedName("EmployeeIndex")
    @Expose
    private String EmployeeIndex = "";
    /**
     * Gson reads this field only from the exact key "PFClientContriution", spelled as written
     * here.
     */
    @SerializedName("PFClientContriution")
    @Expose
    private String PFClientContriution = "";
    @SerializedName("PFClientProfit")
    @Expose
    private String PFClientProfit = "";

    @SerializedName("TotalPFClientCon")
    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public String getPFClientContriution() {
        return PFClientContriution;
    }

    public String getPFClientProfit() {
        return PFClientProfit;
    }
}
