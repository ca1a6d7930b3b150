package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendanceReasonDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AttendanceDetailDT;

import java.util.ArrayList;

/**
 * One element of an attendance detail response. It carries the HeaderGDT fields plus two Gson-read
 * lists, attendance details and attendance reasons, and both lists default to empty.
 */
public class AttendanceDetailSubGDT extends HeaderGDT {
    /**
     * The JSON keys are "aBody" and "rbody", with different capitalisation. Gson matches keys
     * case-sensitively, so each must match the response exactly.
     */
    @Expose
    @SerializedName("aBody")
    private ArrayList< AttendanceDetailDT> attendanceDetailDTs=new ArrayList<>();
    @Expose
    @SerializedName("rbody")
    private ArrayList<AttendanceReasonDT> attendanceReasonDTs=new ArrayList<>();

    public ArrayList<AttendanceDetailDT> getAttendanceDetailDTs() {
        return attendanceDetailDTs;
    }

    public ArrayList<AttendanceReasonDT> getAttendanceReasonDTs() {
        return attendanceReasonDTs;
    }
}
