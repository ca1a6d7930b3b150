/*
 * Holds one assistant chat message, its text and sender, as a LitePal DataSupport record. On
 * construction it stamps the message with a short hour, minute and suffix time cut from the device
 * clock string.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;

import org.litepal.crud.DataSupport;

public class AssistantChatDT extends DataSupport {

    String message_body, time;

    String message_from;

    public String getMessage_from() {
        return message_from;
    }

    public void setMessage_from(String message_from) {
        this.message_from = message_from;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Builds the time label from AppHelper.getDeviceCurrentTime(). That string must have at least
     * three space-separated tokens, and the second must hold at least two colon-separated parts,
     * or the indexing throws.
     */
    public AssistantChatDT(String message_body, String message_from)
    {
        this.message_body = message_body;
        this.message_from = message_from;
        String[] now = AppHelper.getDeviceCurrentTime().split(" ");
        // For a string shaped like "x 10:45:30 AM", token one gives "10" and "45", and token two
        // gives "AM", so the stored time is "10:45 AM".
        setTime(now[1].split(":")[0] + ":" + now[1].split(":")[1] + " " + now[2]);
    }

    public String getMessage_body() {
        return message_body;
    }

    public void setMessage_body(String message_body) {
        this.message_body = message_body;
    }
}
