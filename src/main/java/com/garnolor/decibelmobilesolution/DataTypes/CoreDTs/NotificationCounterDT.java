package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * Pending item count for one to-do type, from the notification counter "body" array. Count and
 * TypeID are numeric strings that callers parse.
 */
public class NotificationCounterDT extends DataSupport {
    @SerializedName("Count")
    @Expose
    private String Count = "";

    @SerializedName("TypeID")
    @Expose
    private String TypeID = "";

    @SerializedName("TypeName")
    @Expose
    private String TypeName = "";

    public NotificationCounterDT(String count, String typeID, String typeName) {
        Count = count;
        TypeID = typeID;
        TypeName = typeName;
    }

    public String getCount() {
        return Count;
    }

    public String getTypeID() {
        return TypeID;
    }

    public String getTypeName() {
        return TypeName;
    }
}
