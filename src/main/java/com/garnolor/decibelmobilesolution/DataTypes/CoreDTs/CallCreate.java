/*
 * Keeps one LitePal row per conversation holding the recipient index string of the last created
 * call, so a call for the same recipients can be detected and not created again.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class CallCreate extends DataSupport {

    /*Attributes*/
    private String conversationID = "", recieptIndexs = "";
    /*Methods*/

    public CallCreate(String ConversationID, String RecieptIndexs) {
        this.setConversationID(ConversationID);
        this.setRecieptIndexs(RecieptIndexs);
    }

    public String getConversationID() {
        return this.conversationID;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public String getRecieptIndexs() {
        return this.recieptIndexs;
    }

    public void setRecieptIndexs(String recieptIndexs) {
        this.recieptIndexs = recieptIndexs;
    }

    /**
     * Returns false only when a row for this conversation exists and its recieptIndexs equals the
     * argument exactly. String.equals makes "2,7" and "7,2" differ. Example: with ("c1","2,7")
     * stored, ("c1","2,7") gives false, while ("c1","2,7,9") and ("c2","2,7") give true.
     */
    public static boolean isAllowedToCreate(String conversationID, String recieptIndexs) {

        if (DataSupport.findAll(CallCreate.class).size() > 0)
            if (DataSupport.where("conversationID = ?", conversationID).find(CallCreate.class).size() > 0)
                if (DataSupport.where("conversationID = ?", conversationID).find(CallCreate.class).get(0).getRecieptIndexs().equals(recieptIndexs))
                    return false;

        return true;
    }

    /**
     * Overwrites recieptIndexs on the first row for the conversation, or inserts a new row, so
     * this method never adds a second row for an id it already holds.
     */
    public static void saveOrUpdate(String conversationID, String recieptIndexs) {
        if (DataSupport.findAll(CallCreate.class).size() > 0) {
            if (DataSupport.where("conversationID = ?", conversationID).find(CallCreate.class).size() > 0) {
                CallCreate callCreate = DataSupport.where("conversationID = ?", conversationID)
                        .find(CallCreate.class).get(0);
                callCreate.setRecieptIndexs(recieptIndexs);
                callCreate.save();
            } else {
                new CallCreate(conversationID, recieptIndexs).save();
            }
        } else
            new CallCreate(conversationID, recieptIndexs).save();
    }
}
