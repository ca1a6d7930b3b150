package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

/**
 * One labelled leave balance row ("Opening", "Yearly Allowed", ...) stored for a leave type. Built
 * on the device from LeaveBalanceSupportDT, not read from JSON. Rows are grouped by the
 * "leave_description" column.
 */
public class LeaveBalanceDT extends DataSupport {

    private String title = "";
    private String value = "";
    private String leave_type = "";
    private String leave_description = "";

    public LeaveBalanceDT(String title, String value, String leave_type, String leave_description) {
        this.title = title;
        this.value = value;
        this.leave_type = leave_type;
        this.leave_description = leave_description;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getLeave_description() {
        return leave_description;
    }
}
