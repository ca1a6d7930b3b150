/*
 * Describes a leave subcategory, with its description and index bound to JSON keys and storable
 * through LitePal. It also carries a LeaveTypeIndex that is set only in code.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LeaveSubCategoryDT extends DataSupport {

    @Expose
    @SerializedName("LeaveSubCategoryDescription")
    private String LeaveSubCategoryDescription = "";
    @Expose
    @SerializedName("LeaveSubCategoryIndex")
    private String LeaveSubCategoryIndex = "";

    private String LeaveTypeIndex = "";
    public LeaveSubCategoryDT(String LeaveSubCategoryDescription, String LeaveSubCategoryIndex, String LeaveTypeIndex) {
        this.LeaveSubCategoryDescription = LeaveSubCategoryDescription;
        this.LeaveSubCategoryIndex = LeaveSubCategoryIndex;
        this.LeaveTypeIndex = LeaveTypeIndex;
    }

    public String getLeaveSubCategoryDescription() {
        return LeaveSubCategoryDescription;
    }

    public void setLeaveSubCategoryDescription(String leaveSubCategoryDescription) {
        this.LeaveSubCategoryDescription = leaveSubCategoryDescription;
    }

    public String getLeaveSubCategoryIndex() {
        return LeaveSubCategoryIndex;
    }

    public void setLeaveSubCategoryIndex(String leaveSubCategoryIndex) {
        this.LeaveSubCategoryIndex = leaveSubCategoryIndex;
    }

    public String getLeaveTypeIndex() {
        return LeaveTypeIndex;
    }

    public void setLeaveTypeIndex(String leaveTypeIndex) {
        LeaveTypeIndex = leaveTypeIndex;
    }
}
