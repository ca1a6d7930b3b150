/*
 * Gson wrapper that unpacks the "aBody" JSON array into a list of punch-in pop-up entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendancePunchInPopUpDT;

import java.util.ArrayList;

public class AttendancePunchInPopUpSubDT {

    /**
     * The list starts empty, so getAttendancePunchInPopUpDts gives an empty list, not null, when
     * "aBody" is missing.
     */
    @SerializedName("aBody")
    @Expose
    private ArrayList<AttendancePunchInPopUpDT> attendancePunchInPopUpDts = new ArrayList<>();


    public ArrayList<AttendancePunchInPopUpDT> getAttendancePunchInPopUpDts() {
        return attendancePunchInPopUpDts;
    }
}
