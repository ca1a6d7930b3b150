/*
 * Has the same single LeaveIndex field and JSON key as LeavePostDT, but as its own LitePal class
 * its rows are stored separately from LeavePostDT's.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LeavePostModificationDT extends DataSupport {
    @Expose
    @SerializedName("LeaveIndex")
    private String LeaveIndex = "";

    public LeavePostModificationDT(String LeaveIndex){
        this.setLeaveIndex(LeaveIndex);
    }

    public String getLeaveIndex() {
        return LeaveIndex;
    }

    public void setLeaveIndex(String leaveIndex) {
        this.LeaveIndex = leaveIndex;
    }
}
