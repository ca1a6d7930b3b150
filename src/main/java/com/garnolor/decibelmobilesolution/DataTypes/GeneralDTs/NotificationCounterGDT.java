/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of NotificationCounterDT
 * entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationCounterDT;

import java.util.ArrayList;

public class NotificationCounterGDT extends HeaderGDT {
    /**
     * Empty by default, so a reply lacking "body" gives an empty list rather than null.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<NotificationCounterDT> notificationCounterDTs = new ArrayList<>();

    /**
     * Hands out the stored list itself, not a copy.
     */
    public ArrayList<NotificationCounterDT> getNotificationCounterDTs() {
        return notificationCounterDTs;
    }
}
