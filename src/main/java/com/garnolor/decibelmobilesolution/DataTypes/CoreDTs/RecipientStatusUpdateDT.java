/*
 * Holds the data of a call status update from one employee to an initiating employee, with
 * language, project, conversation id, call status and signature, as seven strings storable through
 * LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

/**
 * There is no explicit constructor, so objects start with every field "" and are filled through
 * the setters.
 */
public class RecipientStatusUpdateDT extends DataSupport {

    /**
     * None of these fields has a Gson annotation, unlike the other types here, so any JSON mapping
     * relies on the field names as written.
     */
    private String EmployeeIndex = "";
    private String InitiatorEmployeeIndex = "";
    private String LanguageIndex = "";
    private String ProjectIndex = "";
    private String ConversationId = "";
    private String CallStatus = "";
    private String Signature = "";

    public String getCallStatus() {
        return CallStatus;
    }

    public void setCallStatus(String callStatus) {
        CallStatus = callStatus;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getInitiatorEmployeeIndex() {
        return InitiatorEmployeeIndex;
    }

    public void setInitiatorEmployeeIndex(String initiatorEmployeeIndex) {
        InitiatorEmployeeIndex = initiatorEmployeeIndex;
    }

    public String getLanguageIndex() {
        return LanguageIndex;
    }

    public void setLanguageIndex(String languageIndex) {
        LanguageIndex = languageIndex;
    }

    public String getProjectIndex() {
        return ProjectIndex;
    }

    public void setProjectIndex(String projectIndex) {
        ProjectIndex = projectIndex;
    }

    public String getConversationId() {
        return ConversationId;
    }

    public void setConversationId(String conversationId) {
        ConversationId = conversationId;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }
}
