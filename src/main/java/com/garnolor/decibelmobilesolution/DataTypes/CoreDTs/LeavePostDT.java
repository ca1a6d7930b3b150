/*
 * Wraps a single leave index, exchanged under the JSON key LeaveIndex, with LitePal persistence
 * inherited from its parent class.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LeavePostDT extends DataSupport {
    @Expose
    @SerializedName("LeaveIndex")
    private String LeaveIndex = "";

    public LeavePostDT(String LeaveIndex){
        this.setLeaveIndex(LeaveIndex);
    }

    public String getLeaveIndex() {
        return LeaveIndex;
    }

    public void setLeaveIndex(String leaveIndex) {
        this.LeaveIndex = leaveIndex;
    }
}
