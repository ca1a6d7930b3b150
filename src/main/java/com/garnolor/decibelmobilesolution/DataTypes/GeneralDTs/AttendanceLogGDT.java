/*
 * Response wrapper reading a "body" JSON array into AttendanceLogDT items beside the HeaderGDT
 * fields. The pre-created list keeps its getter from returning null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendanceLogDT;

import java.util.ArrayList;

public class AttendanceLogGDT extends HeaderGDT
{
    @Expose
    @SerializedName("body")
    private ArrayList<AttendanceLogDT> attendanceLogDTs=new ArrayList<>();

    public ArrayList<AttendanceLogDT> getAttendanceLogDTs() {
        return attendanceLogDTs;
    }


}
