/*
 * Holds one notification-history entry as a JSON-mapped LitePal row: an integer index, plus
 * subject, body, receive date, sender name and email, employee index and status. Unlike most
 * classes in this package, the string fields have no initializers, so each stays null until a
 * setter, the constructor or Gson sets it. Fields are declared after the accessors that use them,
 * which Java allows.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class NotificationHistoryDT extends DataSupport {

    /**
     * The only int field, so unlike the others it is never null and defaults to 0 until set.
     */
    @Expose
    @SerializedName("NotificationIndex")
    private int notificationIndex;

    public int getNotificationIndex() {
        return notificationIndex;
    }

    public void setNotificationIndex(int notificationIndex) {
        this.notificationIndex = notificationIndex;
    }

    public String getNotificationSubject() {
        return notificationSubject;
    }

    public void setNotificationSubject(String notificationSubject) {
        this.notificationSubject = notificationSubject;
    }

    public String getNotificationBody() {
        return notificationBody;
    }

    public void setNotificationBody(String notificationBody) {
        this.notificationBody = notificationBody;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    @Expose
    @SerializedName("NotificationSubject")
    private String notificationSubject;

    @Expose
    @SerializedName("NotificationBody")
    private String notificationBody;

    @Expose
    @SerializedName("ReceiveDate")
    private String receiveDate;

    @Expose
    @SerializedName("SenderName")
    private String senderName;

    @Expose
    @SerializedName("SenderEmail")
    private String senderEmail;


    public String getEmployeeindex() {
        return Employeeindex;
    }

    public void setEmployeeindex(String employeeindex) {
        Employeeindex = employeeindex;
    }

    public String getNotificationStatus() {
        return NotificationStatus;
    }

    public void setNotificationStatus(String notificationStatus) {
        NotificationStatus = notificationStatus;
    }

    /**
     * The JSON key here is Employeeindex with a lower-case i, unlike the EmployeeIndex key used in
     * NewsDT; a server key spelled the other way would not map.
     */
    @Expose
    @SerializedName("Employeeindex")
    private String Employeeindex;
    @Expose
    @SerializedName("NotificationStatus")
    private String NotificationStatus;


    /**
     * Assigns the fields directly instead of calling the setters. The argument order matches the
     * order in which the fields are declared.
     */
    public NotificationHistoryDT(int notificationIndex, String notificationSubject, String notificationBody, String receiveDate, String senderName, String senderEmail, String employeeindex, String notificationStatus) {
        this.notificationIndex = notificationIndex;
        this.notificationSubject = notificationSubject;
        this.notificationBody = notificationBody;
        this.receiveDate = receiveDate;
        this.senderName = senderName;
        this.senderEmail = senderEmail;
        this.Employeeindex = employeeindex;
        this.NotificationStatus = notificationStatus;

    }

}
