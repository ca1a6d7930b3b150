/*
 * Gson wrapper whose "body" array becomes a list of geofence client location records, with the
 * "header" list from HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoFenceGetClientLocationDT;

import java.util.ArrayList;

public class GeoFenceGetClientLocationGDT extends HeaderGDT {

    /**
     * Gson matches this field by the "body" name, so its capitalised Java name has no effect on
     * parsing.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<GeoFenceGetClientLocationDT> GeoFenceGetLocationDTs = new ArrayList<GeoFenceGetClientLocationDT>();


    public ArrayList<GeoFenceGetClientLocationDT> getGeoFenceGetLocationDTs() {
        return GeoFenceGetLocationDTs;
    }

}
