/*
 * Holds one leave request as twelve String fields: Gson fills them from the JSON keys named in
 * @SerializedName, and LitePal can store them as table columns because the class extends
 * DataSupport. The twelve-argument constructor passes each value through its setter. The getters
 * return the stored Strings unchanged. Dates and TotalDays are kept as text, so any parsing or
 * arithmetic on them happens in callers.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PendingLeaveDT extends DataSupport
{

    /**
     * The "" initializers only run when the object is built with new. The class has no no-arg
     * constructor, so Gson allocates instances without running initializers, and a key missing
     * from the JSON leaves its field null rather than empty.
     */
    @Expose
    @SerializedName("Address")
    private String Address="";

    @Expose
    @SerializedName("ContactNo")
    private String ContactNo ="";

    @Expose
    @SerializedName("EmployeeName")
    private String EmployeeName ="";

    @Expose
    @SerializedName("FromDate")
    private String FromDate ="";

    @Expose
    @SerializedName("LeaveIndex")
    private String LeaveIndex ="";

    @Expose
    @SerializedName("ToDate")
    private String ToDate ="";

    /**
     * TotalDays is text, so a value such as "2.5" or "3" must be parsed by the caller before it
     * can be summed or compared as a number.
     */
    @Expose
    @SerializedName("TotalDays")
    private String TotalDays ="";

    @Expose
    @SerializedName("LeaveDescription")
    private String LeaveDescription ="";

    /**
     * Two separate status fields are kept: this one is read from leave_status_Description and the
     * next from leavestatus. Neither is derived from the other.
     */
    @Expose
    @SerializedName("leave_status_Description")
    private String leave_status_Description="";

    @Expose
    @SerializedName("leavestatus")
    private String leavestatus ="";

    @Expose
    @SerializedName("Reason")
    private String Reason="";

    @Expose
    @SerializedName("LeaveType")
    private String LeaveType="";

    /**
     * All twelve arguments are positional Strings, so swapping two of them, for example _FromDate
     * and _ToDate, still compiles. The setter calls below follow this same order.
     */
    public PendingLeaveDT(String _Address,String _ContactNo,String _EmployeeName,String _FromDate,String _LeaveIndex,
                          String _ToDate,String _TotalDays,String _LeaveDescription,String _leave_status_Description,String _leavestatus,
                          String _Reason,String _LeaveType)
    {

        // The setters assign without checks, so a null argument replaces the "" default with null.
        setAddress(_Address);
        setContactNo(_ContactNo);
        setEmployeeName(_EmployeeName);
        setFromDate(_FromDate);
        setLeaveIndex(_LeaveIndex);
        setToDate(_ToDate);
        setTotalDays(_TotalDays);
        setLeaveDescription(_LeaveDescription);
        setLeave_status_Description(_leave_status_Description);
        setLeavestatus(_leavestatus);
        setReason(_Reason);
        setLeaveType(_LeaveType);

    }

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getLeaveIndex() {
        return LeaveIndex;
    }

    public void setLeaveIndex(String leaveIndex) {
        LeaveIndex = leaveIndex;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getTotalDays() {
        return TotalDays;
    }

    public void setTotalDays(String totalDays) {
        TotalDays = totalDays;
    }

    public String getLeaveDescription() {
        return LeaveDescription;
    }

    public void setLeaveDescription(String leaveDescription) {
        LeaveDescription = leaveDescription;
    }

    public String getLeave_status_Description() {
        return leave_status_Description;
    }

    public void setLeave_status_Description(String leave_status_Description) {
        this.leave_status_Description = leave_status_Description;
    }

    public String getLeavestatus() {
        return leavestatus;
    }

    public void setLeavestatus(String leavestatus) {
        this.leavestatus = leavestatus;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
