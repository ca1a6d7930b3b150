/*
 * Parses a reply into the inherited "header" list and a "body" list of geo-marked attendance
 * support records.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.GeoMarkedAttendanceSDT;

import java.util.ArrayList;

public class GeoMarkedAttendanceGDT extends  HeaderGDT{

    /**
     * Starts as an empty list, which remains when the JSON omits "body".
     */
    @Expose
    @SerializedName("body")
    private ArrayList<GeoMarkedAttendanceSDT> geoMarkedAttendanceSDTS = new ArrayList<GeoMarkedAttendanceSDT>();

    public ArrayList<GeoMarkedAttendanceSDT> getGeoMarkedAttendanceSDTS() {
        return geoMarkedAttendanceSDTS;
    }
}
