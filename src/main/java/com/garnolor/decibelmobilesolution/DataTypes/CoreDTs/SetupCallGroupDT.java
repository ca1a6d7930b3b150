/*
 * Holds the setup of one call group as a LitePal row: the group's identifiers and name, its
 * conversation and signature, its language, employee and project, and its recipients. Unlike most
 * neighbouring types it has no Gson annotations and no constructor of its own. Instances therefore
 * start with every field empty and are filled one setter at a time.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class SetupCallGroupDT extends DataSupport {

    /**
     * Each field defaults to an empty string, so a getter on a field that was never set returns ""
     * rather than null.
     */
    private String CallGroupIndex = "";
    private String CallGroupUniqueName = "";
    private String ConversationId = "";
    private String EmployeeIndex = "";
    private String GroupName = "";
    private String LanguageIndex = "";
    private String ProjectIndex = "";
    /**
     * Recipients are kept in one string rather than a list; the class does no splitting, so a
     * caller that needs separate indexes must split the string itself.
     */
    private String RecipientIndexs = "";
    private String Signature = "";

    public String getCallGroupIndex() {
        return CallGroupIndex;
    }

    public void setCallGroupIndex(String callGroupIndex) {
        CallGroupIndex = callGroupIndex;
    }

    public String getCallGroupUniqueName() {
        return CallGroupUniqueName;
    }

    public void setCallGroupUniqueName(String callGroupUniqueName) {
        CallGroupUniqueName = callGroupUniqueName;
    }

    public String getConversationId() {
        return ConversationId;
    }

    public void setConversationId(String conversationId) {
        ConversationId = conversationId;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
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

    public String getRecipientIndexs() {
        return RecipientIndexs;
    }

    public void setRecipientIndexs(String recipientIndexs) {
        RecipientIndexs = recipientIndexs;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }
}
