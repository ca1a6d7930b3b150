/*
 * Describes one fence in a client's list: client, location and fence identifiers and names, plus a
 * centre point and a radius. Gson fills all eight fields from JSON, mapping the keys "Latitude"
 * and "Longitude" onto P1Lat and P1Long, and LitePal can persist the result.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GeoFenceGetListDT extends DataSupport {

    @SerializedName("ClientIndex")
    @Expose
    private String ClientIndex="";

    @SerializedName("LocationIndex")
    @Expose
    private String LocationIndex="";

    @SerializedName("LocationName")
    @Expose
    private String LocationName="";

    @SerializedName("FenceNumber")
    @Expose
    private String FenceNumber="";

    @SerializedName("FenceName")
    @Expose
    private String FenceName="";

    /**
     * P1Lat, P1Long and Radius are not constructor parameters, so an instance built in code holds
     * them as "" until something else fills them; Radius can be set afterwards through setRadius.
     */
    @SerializedName("Latitude")
    @Expose
    private String P1Lat="";

    @SerializedName("Longitude")
    @Expose
    private String P1Long="";

    @SerializedName("Radius")
    @Expose
    private String Radius="";

    /**
     * The parameter order (client, fence number, fence name, location index, location name)
     * differs from both the field order and the order of the setter calls, so callers must follow
     * the signature, not the fields.
     */
    public GeoFenceGetListDT(String ClientIndex, String FenceNumber,String FenceName,String LocationIndex, String LocationName) {

        setClientIndex(ClientIndex);
        setLocationIndex(LocationIndex);
        setLocationName(LocationName);
        setFenceNumber(FenceNumber);
        setFenceName(FenceName);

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

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
    }

    public String getFenceName() {
        return FenceName;
    }

    public void setFenceName(String fenceName) {
        FenceName = fenceName;
    }

    public String getClientIndex() {
        return ClientIndex;
    }

    public void setClientIndex(String clientIndex) {
        ClientIndex = clientIndex;
    }

    public String getFenceNumber() {
        return FenceNumber;
    }

    public void setFenceNumber(String fenceNumber) {
        FenceNumber = fenceNumber;
    }
}
