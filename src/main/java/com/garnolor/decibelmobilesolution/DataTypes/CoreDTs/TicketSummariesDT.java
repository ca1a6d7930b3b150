/*
 * Summarises one ticket by its index plus its category, client, item and type names. Each is a
 * String read from JSON under its annotated key, and the class is storable through LitePal's
 * DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public
class TicketSummariesDT extends DataSupport {
    @Expose
    @SerializedName("CatName")
    private String catName;
    @Expose
    @SerializedName("ClientName")
    private String clientName;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    /**
     * Uses the same TicketIndex key as TicketHistoryDT and TicketHistoryImagesDT.
     */
    @Expose
    @SerializedName("TicketIndex")
    private String ticketIndex;
    @Expose
    @SerializedName("TypeName")
    private String typeName;

    /**
     * Routes each argument through its setter. The setters only assign, so nulls are kept. The
     * class has no no-argument constructor for callers that need an empty instance.
     */
    public TicketSummariesDT(String catName, String clientName, String itemName, String ticketIndex, String typeName) {
        setCatName(catName);
        setClientName(clientName);
        setItemName(itemName);
        setTicketIndex(ticketIndex);
        setTypeName(typeName);
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getTicketIndex() {
        return ticketIndex;
    }

    public void setTicketIndex(String ticketIndex) {
        this.ticketIndex = ticketIndex;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
