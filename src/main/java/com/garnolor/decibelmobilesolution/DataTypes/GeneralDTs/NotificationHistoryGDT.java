/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of NotificationHistoryDT
 * records.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationHistoryDT;

import java.util.ArrayList;

public class NotificationHistoryGDT extends HeaderGDT {
    /**
     * Despite the singular name, this is a list; it begins empty, so a missing "body" yields zero
     * entries.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<NotificationHistoryDT> notificationHistoryDT = new ArrayList<>();

    public ArrayList<NotificationHistoryDT> getNotificationHistoryDT() {
        return notificationHistoryDT;
    }
}
