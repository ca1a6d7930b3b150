/*
 * Pairs a client index with its name, read by Gson from "ClientIndex" and "ClientName" and stored
 * as a LitePal row. Its fields are package-private, reachable without getters inside this package.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AnalyticsEmployeeClientsDT extends DataSupport {

    @SerializedName("ClientIndex")
    @Expose
    int ClientIndex;

    @SerializedName("ClientName")
    @Expose
    String ClientName;

    /**
     * No trimming or null check; values are stored as given.
     */
    public AnalyticsEmployeeClientsDT(int clientIndex, String clientName) {
        ClientIndex = clientIndex;
        ClientName = clientName;
    }

    public int getClientIndex() {
        return ClientIndex;
    }

    public void setClientIndex(int clientIndex) {
        ClientIndex = clientIndex;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }
}
