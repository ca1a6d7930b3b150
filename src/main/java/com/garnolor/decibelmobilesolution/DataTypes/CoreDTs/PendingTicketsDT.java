/*
 * Holds one ticket as fourteen String fields, filled either from JSON through the @SerializedName
 * keys or by the fourteen-argument constructor, which passes each value to its setter. LitePal can
 * persist the fields because the class extends DataSupport. Every getter returns its stored value
 * as-is except getGeneratedBy, which cleans the text on the way out. The GeneratedBy field itself
 * keeps the raw text, so stored rows and JSON written from the fields still contain any
 * parentheses.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PendingTicketsDT extends DataSupport
{


    /**
     * The "" defaults hold only for objects made with new. Gson, finding no no-arg constructor,
     * skips field initializers, so keys absent from the JSON leave their fields null.
     */
    @Expose
    @SerializedName("ActionDesc")
    private String ActionDesc="";

    @Expose
    @SerializedName("ClientName")
    private String ClientName="";

    /**
     * CloseDate and EntryDate stay as raw text in whatever format the JSON carries; nothing in
     * this class parses them.
     */
    @Expose
    @SerializedName("CloseDate")
    private String CloseDate="";

    @Expose
    @SerializedName("EmployeeIndex")
    private String EmployeeIndex="";

    @Expose
    @SerializedName("EntryDate")
    private String EntryDate="";

    @Expose
    @SerializedName("FileName")
    private String FileName="";

    @Expose
    @SerializedName("GeneratedBy")
    private String GeneratedBy="";

    @Expose
    @SerializedName("GroupName")
    private String GroupName="";

    @Expose
    @SerializedName("ItemDesc")
    private String ItemDesc="";

    @Expose
    @SerializedName("Remarks")
    private String Remarks="";

    @Expose
    @SerializedName("SourceDesc")
        private String SourceDesc="";


    @Expose
    @SerializedName("StatusDesc")
    private String StatusDesc="";

    @Expose
    @SerializedName("Subject")
    private String Subject="";

    @Expose
    @SerializedName("TicketIndex")
    private String TicketIndex="";


    /**
     * The parameter names match the field names, so inside this body the bare names refer to the
     * arguments, and only the setter calls reach the fields.
     */
    public PendingTicketsDT(String ActionDesc,String ClientName,String CloseDate,String EmployeeIndex,String EntryDate,
                            String FileName,String GeneratedBy,String GroupName,String ItemDesc,String Remarks,String SourceDesc,
                            String StatusDesc,String Subject,String TicketIndex)
    {

            // set values
        setRemarks(Remarks);
        // Each setter writes a different field, so the order of these calls has no effect; setting
        // Remarks first changes nothing.
        setActionDesc(ActionDesc);
        setClientName(ClientName);
        setCloseDate(CloseDate);
        setEmployeeIndex(EmployeeIndex);
        setEntryDate(EntryDate);
        setFileName(FileName);
        setGeneratedBy(GeneratedBy);
        setGroupName(GroupName);
        setItemDesc(ItemDesc);
        setSourceDesc(SourceDesc);
        setStatusDesc(StatusDesc);
        setTicketIndex(TicketIndex);
        setSubject(Subject);


    }

    public String getActionDesc() {
        return ActionDesc;
    }

    public void setActionDesc(String actionDesc) {
        ActionDesc = actionDesc;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getCloseDate() {
        return CloseDate;
    }

    public void setCloseDate(String closeDate) {
        CloseDate = closeDate;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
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

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    // Strips any parenthesised parts from the generator's name
    public String getGeneratedBy() {
        // Unlike the other getters, a null field yields an empty string, so callers can display or
        // compare the result without a null check.
        if (GeneratedBy == null) {
            return "";
        }
        try {
            // The lazy .*? stops at the first closing parenthesis. For example, "Help Desk (L2)
            // (Admin)" becomes "Help Desk" after trim, while the nested "Ops (a(b)c)" becomes "Ops
            // c)". Because . does not match line breaks, a group spanning lines is kept.
            return GeneratedBy.replaceAll("\\(.*?\\)","").trim();
        }
        catch (Exception e){
            // If the replacement throws, the trimmed raw value is returned with its parentheses
            // still in place.
            return GeneratedBy.trim();
        }
    }

    public void setGeneratedBy(String generatedBy) {
        GeneratedBy = generatedBy;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks= remarks;
    }

    public String getSourceDesc() {
        return SourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        SourceDesc = sourceDesc;
    }

    public String getStatusDesc() {
        return StatusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        StatusDesc = statusDesc;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getTicketIndex() {
        return TicketIndex;
    }

    public void setTicketIndex(String ticketIndex) {
        TicketIndex = ticketIndex;
    }
}
