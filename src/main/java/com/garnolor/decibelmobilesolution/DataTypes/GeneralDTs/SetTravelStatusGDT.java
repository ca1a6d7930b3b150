/*
 * Maps a response onto HeaderGDT plus a "body" array whose entries are read as AttendanceLogDT
 * records. The list is created empty and handed out directly by its getter.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendanceLogDT;

import java.util.ArrayList;

public class SetTravelStatusGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<AttendanceLogDT> attendanceLogDTs=new ArrayList<>();

    public ArrayList<AttendanceLogDT> getAttendanceLogDTs() {
        return attendanceLogDTs;
    }
}
