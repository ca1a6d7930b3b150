/*
 * Describes a travel-level entry: a type, an index, and the travel type, transport type and
 * transport level, each as a code with a description. Every field is final and only getters are
 * offered, so Java code can set the values only through the constructor. Gson maps the JSON keys
 * in the annotations onto these fields when it parses, and DataSupport makes the class usable with
 * LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelLevelDT extends DataSupport {

    /**
     * Being final, these fields cannot be reassigned by any method of the class. Once built, an
     * instance keeps the same eight values for its whole life in Java code.
     */
    @Expose
    @SerializedName("Type")
    private final String Type;
    @Expose
    @SerializedName("TLIndex")
    private final String TLIndex;
    @Expose
    @SerializedName("TravelType")
    private final String TravelType;
    @Expose
    @SerializedName("TransportType")
    private final String TransportType;
    @Expose
    @SerializedName("TransportLevel")
    private final String TransportLevel;
    @Expose
    @SerializedName("TravelTypeDesc")
    private final String TravelTypeDesc;
    @Expose
    @SerializedName("TransportTypeDesc")
    private final String TransportTypeDesc;
    @Expose
    @SerializedName("TransportLevelDesc")
    private final String TransportLevelDesc;

    /**
     * Takes eight positional Strings. TLIndex needs "this." because the parameter has the same
     * name as the field, while the other parameters differ in case and assign directly.
     * Misordering the code and description arguments compiles without complaint.
     */
    public TravelLevelDT(String type, String TLIndex, String travelType, String transportType, String transportLevel, String travelTypeDesc, String transportTypeDesc, String transportLevelDesc) {
        Type = type;
        this.TLIndex = TLIndex;
        TravelType = travelType;
        TransportType = transportType;
        TransportLevel = transportLevel;
        TravelTypeDesc = travelTypeDesc;
        TransportTypeDesc = transportTypeDesc;
        TransportLevelDesc = transportLevelDesc;
    }

    public String getType() {
        return Type;
    }

    public String getTLIndex() {
        return TLIndex;
    }

    public String getTravelType() {
        return TravelType;
    }

    public String getTransportType() {
        return TransportType;
    }

    public String getTransportLevel() {
        return TransportLevel;
    }

    public String getTravelTypeDesc() {
        return TravelTypeDesc;
    }

    public String getTransportTypeDesc() {
        return TransportTypeDesc;
    }

    public String getTransportLevelDesc() {
        return TransportLevelDesc;
    }

}
