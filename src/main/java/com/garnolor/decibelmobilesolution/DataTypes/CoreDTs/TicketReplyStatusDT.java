/*
 * Pairs an action index with its name, both Strings read from JSON by Gson and storable with
 * LitePal's DataSupport. The ActionName key matches the one in TicketHistoryDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public
class TicketReplyStatusDT extends DataSupport {
    @Expose
    @SerializedName("ActionIndex")
    private String actionIndex;
    @Expose
    @SerializedName("ActionName")
    private String actionName;

    /**
     * Stores both arguments unchecked, including null.
     */
    public TicketReplyStatusDT(String actionIndex, String actionName) {
        setActionIndex(actionIndex);
        setActionName(actionName);
    }

    public String getActionIndex() {
        return actionIndex;
    }

    public void setActionIndex(String actionIndex) {
        this.actionIndex = actionIndex;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
