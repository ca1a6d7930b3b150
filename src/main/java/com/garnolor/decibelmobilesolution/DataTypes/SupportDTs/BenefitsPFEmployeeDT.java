/*
 * Gson model of one employee-side PF row: an index, a contribution, a profit and a total
 * contribution. Every value is a string that defaults to "".
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsPFEmployeeDT {


    @SerializedName("EmployeeIndex")
    @Expose
    private String EmployeeIndex = "";

    @Expose
    private String PFEmpContribution = "";

    @SerializedName("PFEmpProfit")
    @Expose
    private String PFEmpProfit = "";

    @SerializedName("TotalPFEmpCon")
    @Expose
    private String TotalPFEmpCon = "";


    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public String getPFEmpContribution() {
        return PFEmpContribution;
    }

    public String getPFEmpProfit() {
        return PFEmpProfit;
    }

    public String getTotalPFEmpCon() {
        return TotalPFEmpCon;
    }
}
