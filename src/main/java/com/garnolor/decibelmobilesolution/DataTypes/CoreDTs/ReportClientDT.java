/*
 * Holds one client of a report, its index and name as strings, mapped from JSON and stored through
 * LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ReportClientDT extends DataSupport {

    @Expose
    @SerializedName("ClientIndex")
    private String ClientIndex = "";
    @Expose
    @SerializedName("ClientName")
    private String ClientName = "";

    /**
     * Both fields are set from the arguments, replacing the "" defaults.
     */
    public ReportClientDT(String ClientIndex, String ClientName) {
        setClientIndex(ClientIndex);
        setClientName(ClientName);
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getClientIndex() {
        return ClientIndex;
    }

    public void setClientIndex(String clientIndex) {
        ClientIndex = clientIndex;
    }


}
