/*
 * Holds one notification as a JSON-mapped LitePal row: the requestor's name and picture link, plus
 * description, title, date sent, remarks and type, all kept as strings that start empty.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class NotificationDT extends DataSupport {

    @Expose
    @SerializedName("RequestorImageUrl") //Image of the Requestor
    private String RequestorImageUrl = "";

    @Expose
    @SerializedName("RequestorName") //Name of the Requestor
    private String RequestorName = "";

    /**
     * Kept as the text received; nothing here parses or checks it as a date.
     */
    @Expose
    @SerializedName("datesent")
    private String datesent = "";

    @Expose
    @SerializedName("description")
    private String description = "";

    /**
     * The JSON key id is stored under notification_id, so the value is read and written through
     * getNotification_id and setNotification_id, not through any field named id.
     */
    @Expose
    @SerializedName("id")
    private String notification_id = "";

    @Expose
    @SerializedName("remarks")
    private String remarks = "";

    /**
     * Free text; nothing in this class limits it to a fixed set of values.
     */
    @Expose
    @SerializedName("type")
    private String type = "";

    @Expose
    @SerializedName("title")
    private String title = "";

    public String getRequestorImageUrl() {
        return RequestorImageUrl;
    }

    public void setRequestorImageUrl(String requestorImageUrl) {
        RequestorImageUrl = requestorImageUrl;
    }

    public String getRequestorName() {
        return RequestorName;
    }

    public void setRequestorName(String requestorName) {
        RequestorName = requestorName;
    }

    public String getDatesent() {
        return datesent;
    }

    public void setDatesent(String datesent) {
        this.datesent = datesent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    /**
     * The argument order (id, description, title, datesent, remarks, type, requestorName,
     * requestorImageUrl) differs from the field order. All eight arguments are strings, so a
     * caller that follows the field order still compiles but stores values in the wrong fields.
     */
    public NotificationDT(String id, String description, String title, String datesent, String remarks, String type, String requestorName, String requestorImageUrl) {
        setDatesent(datesent);
        setDescription(description);
        setNotification_id(id);
        setRemarks(remarks);
        setRequestorImageUrl(requestorImageUrl);
        setRequestorName(requestorName);
        setType(type);
        setTitle(title);
    }
}
