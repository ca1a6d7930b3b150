/*
 * Response wrapper whose "body" array becomes AttendencePunchInDetailDT items, added to the
 * HeaderGDT fields. The list starts empty when body is missing from the response.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendencePunchInDetailDT;

import java.util.ArrayList;

public class AttendancePunchInDetailGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<AttendencePunchInDetailDT> AttendenceINDetailDts=new ArrayList<>();

    public ArrayList<AttendencePunchInDetailDT> getAttendenceINDetailDts() {
        return AttendenceINDetailDts;
    }
}
