/*
 * Bundles the data behind a pending-ticket detail: a list of history entries, a list of summaries,
 * and two plain strings, form and parentType. It carries no JSON mapping. A caller either fills it
 * through the four-argument constructor, or creates an empty one and uses the setters. The lists
 * are typed as List, so any List implementation can be passed in.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketSummariesDT;

import java.util.ArrayList;
import java.util.List;

public class PendingTicketsDetailSupportDT {


    /**
     * Both lists start as empty ArrayLists, so an object made with the no-arg constructor never
     * returns a null list until a setter stores one.
     */
    private List<TicketHistoryDT> ticketHistoryDTArrayList = new ArrayList<>();
    private List<TicketSummariesDT> ticketSummariesDTArrayList = new ArrayList<>();
    private String form = "";
    private String parentType = "";

    public List<TicketHistoryDT> getTicketHistoryDTArrayList() {
        return ticketHistoryDTArrayList;
    }

    public void setTicketHistoryDTArrayList(List<TicketHistoryDT> ticketHistoryDTArrayList) {
        this.ticketHistoryDTArrayList = ticketHistoryDTArrayList;
    }

    public List<TicketSummariesDT> getTicketSummariesDTArrayList() {
        return ticketSummariesDTArrayList;
    }

    public void setTicketSummariesDTArrayList(List<TicketSummariesDT> ticketSummariesDTArrayList) {
        this.ticketSummariesDTArrayList = ticketSummariesDTArrayList;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }


    /**
     * Keeps every default: two empty lists and two empty strings.
     */
    public PendingTicketsDetailSupportDT() {

    }

    /**
     * Each argument goes through its setter, which stores the reference as is. The caller's lists
     * are shared rather than copied, and any null argument replaces the matching default.
     */
    public PendingTicketsDetailSupportDT(List<TicketHistoryDT> ticketHistoryDTArrayList, List<TicketSummariesDT> ticketSummariesDTArrayList,
                                         String form, String parentType) {
        setTicketHistoryDTArrayList(ticketHistoryDTArrayList);
        setTicketSummariesDTArrayList(ticketSummariesDTArrayList);
        setForm(form);
        setParentType(parentType);
    }
}
