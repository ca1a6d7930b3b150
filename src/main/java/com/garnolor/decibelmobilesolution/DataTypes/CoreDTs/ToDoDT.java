/*
 * Holds one to-do or notification entry parsed by Gson from JSON, with every value kept as a
 * string, and extends LitePal's DataSupport for local storage. The constructor passes each
 * argument to its setter, and no setter alters or checks the value, so the getters return exactly
 * what was stored.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ToDoDT extends DataSupport
{
    /**
     * The empty-string defaults apply only when an object is built with new. Without a no-arg
     * constructor, Gson skips these initializers and leaves absent keys null.
     */
    @SerializedName("RequestorImageUrl")
    @Expose
    private String RequestorImageUrl = "";

    @SerializedName("RequestorName")
    @Expose
    private String RequestorName = "";

    @SerializedName("datesent")
    @Expose
    private String datesent = "";

    @SerializedName("description")
    @Expose
    private String description = "";

    /**
     * The JSON key id is mapped to notification_id rather than to a field named id, so
     * setNotification_id and getNotification_id are its only accessors.
     */
    @SerializedName("id")
    @Expose
    private String notification_id = "";

    @SerializedName("remarks")
    @Expose
    private String remarks = "";

    @SerializedName("type")
    @Expose
    private String type = "";

    @SerializedName("title")
    @Expose
    private String title = "";

    /**
     * Stored as a String like the other fields, so any numeric use needs parsing by the caller.
     */
    @SerializedName("AllowedBalance")
    @Expose
    private String AllowedBalance = "";

    /**
     * Parameter order differs from field order: notification_id comes first and allowedBalance
     * last, so positional calls must follow this signature rather than the field list. A null
     * argument overwrites the empty-string default.
     */
    public ToDoDT(String notification_id, String description, String title, String datesent, String remarks, String type, String RequestorName, String RequestorImageUrl, String allowedBalance)
    {
        setAllowedBalance(allowedBalance);
        setDatesent(datesent);
        setDescription(description);
        setNotification_id(notification_id);
        setRemarks(remarks);
        setRequestorImageUrl(RequestorImageUrl);
        setRequestorName(RequestorName);
        setType(type);
        setTitle(title);
    }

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

    public String getAllowedBalance() {
        return AllowedBalance;
    }

    public void setAllowedBalance(String allowedBalance) {
        AllowedBalance = allowedBalance;
    }
}
