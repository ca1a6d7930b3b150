/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of NotificationDT
 * entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationDT;

import java.util.ArrayList;

public class NotificationGDT extends HeaderGDT {
    /**
     * Begins empty, so callers can iterate it even when the reply has no "body" key.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<NotificationDT> notificationDTs = new ArrayList<>();

    public ArrayList<NotificationDT> getNotificationDTs() {
        return notificationDTs;
    }
}
