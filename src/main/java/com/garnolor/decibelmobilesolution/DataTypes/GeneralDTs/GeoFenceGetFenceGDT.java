/*
 * Holds the "header" list and a "body" list of geofence list records parsed from one reply.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoFenceGetListDT;

import java.util.ArrayList;

public class GeoFenceGetFenceGDT extends HeaderGDT {


    @Expose
    @SerializedName("body")
    private ArrayList<GeoFenceGetListDT> GeoFenceGetFenceListDTs = new ArrayList<GeoFenceGetListDT>();


    /**
     * Named like the field, without a get prefix, so callers read the list through
     * GeoFenceGetFenceListDTs().
     */
    public ArrayList<GeoFenceGetListDT> GeoFenceGetFenceListDTs() {
        return GeoFenceGetFenceListDTs;
    }
}
