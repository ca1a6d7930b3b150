/*
 * Maps the "body" array of a response to ViewPendingTicketsDetailDT objects, with HeaderGDT
 * supplying the remaining fields.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ViewPendingTicketsDetailDT;

import java.util.List;

public class ViewPendingTicketDetailGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private List<ViewPendingTicketsDetailDT> pendingTicketsDetailDTS = null;

    public List<ViewPendingTicketsDetailDT> getPendingTicketsDetailDTS() {
        return pendingTicketsDetailDTS;
    }

    /**
     * Named after the JSON key rather than the field; it assigns the same list that
     * getPendingTicketsDetailDTS returns.
     */
    public void setBody(List<ViewPendingTicketsDetailDT> pendingTicketsDetailDTS) {
        this.pendingTicketsDetailDTS = pendingTicketsDetailDTS;
    }
}
