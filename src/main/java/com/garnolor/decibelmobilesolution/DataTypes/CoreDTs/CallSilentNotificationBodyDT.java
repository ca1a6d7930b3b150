/*
 * Holds the fields of a call notification body as a LitePal record; every setter trims its input,
 * and the getters return the stored text.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class CallSilentNotificationBodyDT extends DataSupport {

    /*Attributes*/
    private String msg = "";
    /**
     * Like the other fields, this starts as an empty string, so an unset value reads as "" rather
     * than null.
     */
    private String CallInitiateBy = "";
    private String groupname = "";
    private String GroupUniqueName = "";
    private String GroupIndex = "";
    private String ConversationId = "";

    /*Methods*/

    public String getMsg()
    {
     return this.msg;
     }
    public void setMsg(String msg)
    {
     // trim() drops leading and trailing whitespace, so " abc " is stored as "abc". A null
     // argument throws NullPointerException, here and in every setter below.
     this.msg = msg.trim();
    }
    public String getCallInitiateBy()
    {
     return this.CallInitiateBy;
     }
    public void setCallInitiateBy(String CallInitiateBy)
    {
     this.CallInitiateBy = CallInitiateBy.trim();
    }
    public String getGroupname()
    {
     return this.groupname;
     }
    public void setGroupname(String groupname)
    {
     this.groupname = groupname.trim();
    }
    public String getGroupUniqueName()
    {
     return this.GroupUniqueName;
     }
    public void setGroupUniqueName(String GroupUniqueName)
    {
     this.GroupUniqueName = GroupUniqueName.trim();
    }
    public String getGroupIndex()
    {
     return this.GroupIndex;
     }
    public void setGroupIndex(String GroupIndex)
    {
     this.GroupIndex = GroupIndex.trim();
    }
    public String getConversationId()
    {
     return this.ConversationId;
     }
    public void setConversationId(String ConversationId)
    {
     this.ConversationId = ConversationId.trim();
    }
}
