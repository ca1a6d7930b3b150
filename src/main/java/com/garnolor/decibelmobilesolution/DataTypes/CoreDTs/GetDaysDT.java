/*
 * Wraps a single day count, read from the JSON key "TotalDays" into the field Days and kept as a
 * string, so callers must parse it before doing arithmetic.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GetDaysDT extends DataSupport {

    @SerializedName("TotalDays")
    @Expose
    private String Days="";

    public GetDaysDT(String Days) {

        setDays(Days);
    }


    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        Days = days;
    }
}
