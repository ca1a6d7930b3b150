/*
 * Gson model of geo-marked attendance data. It holds employee locations from "EmployeesLocation"
 * and fence locations from "fenceLocation" as two separate lists, each empty by default.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoMarkedAttendanceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoMarkedFencingDT;

import java.util.ArrayList;

public class GeoMarkedAttendanceSDT {

    @SerializedName("EmployeesLocation")
    @Expose
    private ArrayList<GeoMarkedAttendanceDT> geoMarkedAttendanceDTS = new ArrayList<>();

    /**
     * The fence list is read on its own. This class never links a fence entry to an employee
     * entry.
     */
    @SerializedName("fenceLocation")
    @Expose
    private ArrayList<GeoMarkedFencingDT> geoMarkedFencingDTS = new ArrayList<>();


    public ArrayList<GeoMarkedAttendanceDT> getGeoMarkedAttendanceDTS() {
        return geoMarkedAttendanceDTS;
    }

    public ArrayList<GeoMarkedFencingDT> getGeoMarkedFencingDTS() {
        return geoMarkedFencingDTS;
    }
}
