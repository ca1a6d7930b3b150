/*
 * Bu record under a client index, parsed from JSON by Gson and stored through DataSupport. Fields
 * are package-private rather than private, so classes in this package can read and write them
 * without the accessors.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AnalyticsEmployeeBUClientWiseDT extends DataSupport {

    @SerializedName("ClientIndex")
    @Expose
    int ClientIndex;

    @SerializedName("BuIndex")
    @Expose
    int BuIndex;

    @SerializedName("BuName")
    @Expose
    String BuName;

    /**
     * Arguments run Bu index, Bu name, then client index, unlike the field order where ClientIndex
     * comes first.
     */
    public AnalyticsEmployeeBUClientWiseDT(int buIndex, String buName, int clientIndex) {
        BuIndex = buIndex;
        BuName = buName;
        ClientIndex = clientIndex;
    }

    public int getBuIndex() {
        return BuIndex;
    }

    public void setBuIndex(int buIndex) {
        BuIndex = buIndex;
    }

    public String getBuName() {
        return BuName;
    }

    public void setBuName(String buName) {
        BuName = buName;
    }

    public int getClientIndex() {
        return ClientIndex;
    }

    public void setClientIndex(int clientIndex) {
        ClientIndex = clientIndex;
    }
}
