/*
 * Extends HeaderGDT with a "body" array read into AttendanceLogDT items, the same element type
 * AttendanceLogGDT uses. The list defaults to empty.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendanceLogDT;

import java.util.ArrayList;

public class AttendanceLogByDateGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<AttendanceLogDT> attendanceLogBydateDTS=new ArrayList<>();

    public ArrayList<AttendanceLogDT> getAttendanceLogBydateDTS() {
        return attendanceLogBydateDTS;
    }
}
