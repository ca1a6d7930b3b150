/*
 * Groups everything returned for one pending ticket's detail view: reply groups, documents,
 * histories, reply statuses and a single summary object, each under its own JSON key. The
 * constructor routes each argument through its setter, and the getters hand back the same objects
 * that were stored.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ViewPendingTicketsDetailDT extends DataSupport{

    /**
     * The list fields are public and start as null, and they stay null when the JSON lacks their
     * key. Callers must check for null before iterating.
     */
    @SerializedName("TicketReplyGroups")
    @Expose
    public List<TicketReplyGroupsDT> ticketReplyGroups = null;

    /**
     * Both the Java name and the JSON key are spelled "Docments", and they must stay that way to
     * match.
     */
    @SerializedName("TicketDocments")
    @Expose
    public List<TicketDocumentsDT> ticketDocments = null;

    @SerializedName("TicketHistories")
    @Expose
    public List<TicketHistoryDT> ticketHistories = null;

    @SerializedName("TicketReplyStatuses")
    @Expose
    public List<TicketReplyStatusDT> ticketReplyStatuses = null;

    @SerializedName("TicketSummaries")
    @Expose
    public TicketSummariesDT ticketSummaries;

    /**
     * Parameter order is documents, histories, reply groups, reply statuses, summaries, which
     * differs from the field order. The lists are stored by reference, not copied.
     */
    public ViewPendingTicketsDetailDT(List<TicketDocumentsDT> ticketDocments,List<TicketHistoryDT> ticketHistories,
                                      List<TicketReplyGroupsDT> ticketReplyGroups,List<TicketReplyStatusDT> ticketReplyStatuses,TicketSummariesDT ticketSummaries){
        setTicketDocments(ticketDocments);
        setTicketHistories(ticketHistories);
        setTicketReplyGroups(ticketReplyGroups);
        setTicketReplyStatuses(ticketReplyStatuses);
        setTicketSummaries(ticketSummaries);
    }
    /**
     * Returns the stored list itself, so any change a caller makes shows up in this object.
     */
    public List<TicketReplyGroupsDT> getTicketReplyGroups() {
        return ticketReplyGroups;
    }

    public void setTicketReplyGroups(List<TicketReplyGroupsDT> ticketReplyGroups) {
        this.ticketReplyGroups = ticketReplyGroups;
    }

    public List<TicketDocumentsDT> getTicketDocments() {
        return ticketDocments;
    }

    public void setTicketDocments(List<TicketDocumentsDT> ticketDocments) {
        this.ticketDocments = ticketDocments;
    }

    public List<TicketHistoryDT> getTicketHistories() {
        return ticketHistories;
    }

    public void setTicketHistories(List<TicketHistoryDT> ticketHistories) {
        this.ticketHistories = ticketHistories;
    }

    public List<TicketReplyStatusDT> getTicketReplyStatuses() {
        return ticketReplyStatuses;
    }

    public void setTicketReplyStatuses(List<TicketReplyStatusDT> ticketReplyStatuses) {
        this.ticketReplyStatuses = ticketReplyStatuses;
    }

    public TicketSummariesDT getTicketSummaries() {
        return ticketSummaries;
    }

    public void setTicketSummaries(TicketSummariesDT ticketSummaries) {
        this.ticketSummaries = ticketSummaries;
    }


}
