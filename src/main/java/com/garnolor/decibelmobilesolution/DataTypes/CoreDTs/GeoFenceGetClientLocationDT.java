/*
 * Holds a client location as an index and name pair, read from the JSON keys "LocationIndex" and
 * "LocationName" or set through the constructor, and storable through LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GeoFenceGetClientLocationDT extends DataSupport {

    @SerializedName("LocationIndex")
    @Expose
    private String LocationIndex="";

    @SerializedName("LocationName")
    @Expose
    private String LocationName="";

    /**
     * Index comes first and name second; both are plain strings, so passing them the other way
     * round still compiles.
     */
    public GeoFenceGetClientLocationDT(String LocationIndex, String LocationName) {

        setLocationIndex(LocationIndex);
        setLocationName(LocationName);
    }

    public String getLocationIndex() {
        return LocationIndex;
    }

    public void setLocationIndex(String locationIndex) {
        LocationIndex = locationIndex;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }
}
