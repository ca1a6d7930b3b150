/*
 * Response wrapper whose "body" array holds AttendanceDetailSubGDT elements. Each element itself
 * extends HeaderGDT, so it nests its own header fields and lists.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttendanceDetailGDT extends HeaderGDT{
    @Expose
    @SerializedName("body")
    private ArrayList<AttendanceDetailSubGDT> attendanceDetailSubGDTs=new ArrayList<>();

    public ArrayList<AttendanceDetailSubGDT> getAttendanceDetailSubGDTs() {
        return attendanceDetailSubGDTs;
    }
}
