/*
 * Holds one ticket record as a flat set of strings. Gson fills it from JSON objects whose keys
 * match each @SerializedName, and because it extends LitePal's DataSupport the same object can be
 * stored in and read back from the local database. The fourteen-argument constructor sends every
 * value through its setter. The getters and setters only read and write the fields, with no
 * conversion or checks, so dates and indexes stay text and a caller must parse them itself.
 * ticket_type is the only field with no JSON mapping and is filled only from Java code.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TicketsDT extends DataSupport
{
    /**
     * Every JSON-mapped field starts as an empty string, but that default applies only to objects
     * built with new. With no no-arg constructor, Gson creates instances without running these
     * initializers, so a key absent from the JSON leaves its field null.
     */
    @SerializedName("ActionDesc")
    @Expose
    private String ActionDesc = "";

    @SerializedName("ClientName")
    @Expose
    private String ClientName = "";

    @SerializedName("CloseDate")
    @Expose
    private String CloseDate = "";

    @SerializedName("EmployeeIndex")
    @Expose
    private String EmployeeIndex = "";

    @SerializedName("EntryDate")
    @Expose
    private String EntryDate = "";

    @SerializedName("FileName")
    @Expose
    private String FileName = "";

    @SerializedName("FirstName")
    @Expose
    private String FirstName = "";

    @SerializedName("GroupName")
    @Expose
    private String GroupName = "";

    @SerializedName("ItemDesc")
    @Expose
    private String ItemDesc = "";

    @SerializedName("Remarks")
    @Expose
    private String Remarks = "";

    @SerializedName("SourceDesc")
    @Expose
    private String SourceDesc = "";

    @SerializedName("StatusDesc")
    @Expose
    private String StatusDesc = "";

    @SerializedName("TicketIndex")
    @Expose
    private String TicketIndex = "";

    private String ticket_type = "";

    /**
     * Arguments are passed straight to the setters, none of which check for null, so a null
     * argument replaces the empty-string default with null. The order of the setter calls has no
     * effect, since each touches only its own field.
     */
    public TicketsDT(String actionDesc, String clientName, String closeDate, String employeeIndex, String entryDate, String fileName, String firstName, String groupName, String itemDesc, String remarks, String sourceDesc, String statusDesc, String ticketIndex, String ticket_Type)
    {
        setRemarks(remarks);
        setActionDesc(actionDesc);
        setClientName(clientName);
        setCloseDate(closeDate);
        setEmployeeIndex(employeeIndex);
        setEntryDate(entryDate);
        setFileName(fileName);
        setFirstName(firstName);
        setGroupName(groupName);
        setItemDesc(itemDesc);
        setSourceDesc(sourceDesc);
        setStatusDesc(statusDesc);
        setTicketIndex(ticketIndex);
        setTicket_type(ticket_Type);
    }

    public String getActionDesc() {
        return ActionDesc;
    }

    public void setActionDesc(String actionDesc)
    {
        ActionDesc = actionDesc;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName)
    {
        ClientName = clientName;
    }

    public String getCloseDate() {
        return CloseDate;
    }

    public void setCloseDate(String closeDate)
    {
        CloseDate = closeDate;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex)
    {
        EmployeeIndex = employeeIndex;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName)
    {
        FileName = fileName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName)
    {
        FirstName = firstName;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName)
    {
        GroupName = groupName;
    }

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc)
    {
        ItemDesc = itemDesc;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks)
    {
        Remarks = remarks;
    }

    public String getSourceDesc() {
        return SourceDesc;
    }

    public void setSourceDesc(String sourceDesc)
    {
        SourceDesc = sourceDesc;
    }

    public String getStatusDesc() {
        return StatusDesc;
    }

    public void setStatusDesc(String statusDesc)
    {
        StatusDesc = statusDesc;
    }

    public String getTicketIndex() {
        return TicketIndex;
    }

    public void setTicketIndex(String ticketIndex) {
        TicketIndex = ticketIndex;
    }

    public String getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(String ticket_type) {
        this.ticket_type = ticket_type;
    }
}
