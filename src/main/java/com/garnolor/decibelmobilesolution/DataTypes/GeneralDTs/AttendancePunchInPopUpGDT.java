/*
 * Extends HeaderGDT with a "body" array that Gson reads into AttendancePunchInPopUpSubDT items.
 * The list is created up front, so a response without body gives an empty list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AttendancePunchInPopUpSubDT;

import java.util.ArrayList;

public class AttendancePunchInPopUpGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<AttendancePunchInPopUpSubDT> attendancePunchInPopUpSubDTs=new ArrayList<>();

    public ArrayList<AttendancePunchInPopUpSubDT> getAttendancePunchInPopUpSubDTs() {
        return attendancePunchInPopUpSubDTs;
    }
}
