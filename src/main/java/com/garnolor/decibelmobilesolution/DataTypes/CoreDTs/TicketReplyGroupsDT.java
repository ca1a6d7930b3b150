package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * Group a ticket reply can be sent to, held as an index and its name. The reply form lists the
 * stored rows whose "groupName" is not "-".
 */
public class TicketReplyGroupsDT extends DataSupport {
    @Expose
    @SerializedName("GroupIndex")
    private String groupIndex;
    @Expose
    @SerializedName("GroupName")
    private String groupName;

    public TicketReplyGroupsDT(String groupIndex, String groupName) {
        this.groupIndex = groupIndex;
        this.groupName = groupName;
    }

    public String getGroupIndex() {
        return groupIndex;
    }

    public String getGroupName() {
        return groupName;
    }
}
