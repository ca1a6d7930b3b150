/*
 * Links an image URL to a document and a ticket by their identifiers, using the same DocumentID
 * and TicketIndex keys as TicketHistoryDT. Instances are read by Gson and storable with LitePal's
 * DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public
class TicketHistoryImagesDT extends DataSupport {
    @Expose
    @SerializedName("DocumentID")
    private String documentId;
    @Expose
    @SerializedName("TicketIndex")
    private String ticketIndex;
    @Expose
    @SerializedName("ImageURL")
    private String imageUrl;

    /**
     * Sets the three fields through plain setters, so the URL is stored as given, with no
     * validation or null check.
     */
    public TicketHistoryImagesDT(String documentId, String ticketIndex, String imageUrl) {
        setDocumentId(documentId);
        setTicketIndex(ticketIndex);
        setImageUrl(imageUrl);
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getTicketIndex() {
        return ticketIndex;
    }

    public void setTicketIndex(String ticketIndex) {
        this.ticketIndex = ticketIndex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
