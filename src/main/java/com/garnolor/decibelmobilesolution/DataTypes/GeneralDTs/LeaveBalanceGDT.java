/*
 * Holds the "header" list and a "body" list of leave balance support records parsed from one
 * reply.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.LeaveBalanceSupportDT;

import java.util.ArrayList;

public class LeaveBalanceGDT extends HeaderGDT {

    /**
     * Initialised empty, so the list is non-null when the JSON omits "body".
     */
    @Expose
    @SerializedName("body")
    private ArrayList<LeaveBalanceSupportDT> leaveBalanceSupportDTs = new ArrayList<LeaveBalanceSupportDT>();

    public ArrayList<LeaveBalanceSupportDT> getLeaveBalanceSupportDTs() {
        return leaveBalanceSupportDTs;
    }
}
