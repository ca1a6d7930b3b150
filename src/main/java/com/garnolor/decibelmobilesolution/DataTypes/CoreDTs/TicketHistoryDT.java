/*
 * Records one entry in a ticket's history as read from JSON by Gson. Its fields cover the action
 * name, EntryBy and EntryDate values, group, remarks, response, status text, and the ticket and
 * document indexes it refers to. All ten fields are Strings exposed under the keys in their
 * annotations, and the class extends LitePal's DataSupport so entries can be stored locally. Its
 * DocumentID and TicketIndex keys also appear in TicketHistoryImagesDT, and ActionName appears in
 * TicketReplyStatusDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public
class TicketHistoryDT extends DataSupport {

    @Expose
    @SerializedName("ActionName")
    private String actionName;
    /**
     * The field is named documentId while its key is "DocumentID". Its accessors, getDocumentId
     * and setDocumentId, sit at the end of the class.
     */
    @Expose
    @SerializedName("DocumentID")
    private String documentId;
    @Expose
    @SerializedName("EntryBy")
    private String  entryBy;
    /**
     * The date arrives as text and is never parsed here, so any sorting or formatting depends on
     * the format the JSON supplies.
     */
    @Expose
    @SerializedName("EntryDate")
    private String  entryDate;
    @Expose
    @SerializedName("GroupName")
    private String  groupName;
    @Expose
    @SerializedName("HistoryIndex")
    private String  historyIndex;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("Response")
    private String  response;
    @Expose
    @SerializedName("StatusDesc")
    private String  statusDesc;
    @Expose
    @SerializedName("TicketIndex")
    private String  ticketIndex;

    /**
     * Passes each argument to its setter in declaration order. The setters only assign, so null
     * values are kept and no defaults are applied.
     */
    public TicketHistoryDT(String actionName, String documentId, String entryBy, String entryDate, String groupName, String historyIndex, String remarks, String response, String statusDesc, String ticketIndex) {
        setActionName(actionName);
        setDocumentId(documentId);
        setEntryBy(entryBy);
        setEntryDate(entryDate);
        setGroupName(groupName);
        setHistoryIndex(historyIndex);
        setRemarks(remarks);
        setResponse(response);
        setStatusDesc(statusDesc);
        setTicketIndex(ticketIndex);
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getEntryBy() {
        return entryBy;
    }

    public void setEntryBy(String entryBy) {
        this.entryBy = entryBy;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHistoryIndex() {
        return historyIndex;
    }

    public void setHistoryIndex(String historyIndex) {
        this.historyIndex = historyIndex;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTicketIndex() {
        return ticketIndex;
    }

    public void setTicketIndex(String ticketIndex) {
        this.ticketIndex = ticketIndex;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }
}
