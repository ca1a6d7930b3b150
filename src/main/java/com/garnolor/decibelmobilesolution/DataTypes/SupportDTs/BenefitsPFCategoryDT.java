/*
 * Gson model that splits a PF response into three arrays: client rows under "Client", employee
 * rows under "employee" and total rows under "Total". Each list starts empty, so a missing key
 * yields an empty list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BenefitsPFCategoryDT {


    @SerializedName("Client")
    @Expose
    private ArrayList<BenefitsPFClientDT> benefitsPFClientDTs = new ArrayList<>();

    /**
     * The key is lowercase "employee", while the other two keys start with a capital letter. Gson
     * matches keys by exact case.
     */
    @SerializedName("employee")
    @Expose
    private ArrayList<BenefitsPFEmployeeDT> benefitsPFEmployeeDTs = new ArrayList<>();

    @SerializedName("Total")
    @Expose
    private ArrayList<BenefitsPFTotalDT> benefitsPFTotalDTs = new ArrayList<>();


    /**
     * Each getter returns the live list, so changes a caller makes affect this object.
     */
    public ArrayList<BenefitsPFClientDT> getBenefitsPFClientDTs() {
        return benefitsPFClientDTs;
    }

    public ArrayList<BenefitsPFEmployeeDT> getBenefitsPFEmployeeDTs() {
        return benefitsPFEmployeeDTs;
    }

    public ArrayList<BenefitsPFTotalDT> getBenefitsPFTotalDTs() {
        return benefitsPFTotalDTs;
    }
}
