/*
 * Gson wrapper whose "body" array is read into leave type records, beside the inherited "header"
 * list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeaveTypeDT;

import java.util.ArrayList;

public class LeaveTypeGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<LeaveTypeDT> leaveTypeDTs=new ArrayList<LeaveTypeDT>();

    /**
     * Returns the live list.
     */
    public ArrayList<LeaveTypeDT> getLeaveTypeDTs() {
        return leaveTypeDTs;
    }
}
