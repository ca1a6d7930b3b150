/*
 * Groups four nested objects from one JSON response, each under its own key, so Gson can build the
 * client logo, employee, title and app setting records in a single pass. It does not extend
 * DataSupport, so LitePal does not store it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TitleDataDT {

    /**
     * Every field stays null until it is set or its key appears in the JSON.
     */
    @Expose
    @SerializedName("Clientlogo")
    private ClientLogoDT clientLogoDT;
    @Expose
    @SerializedName("Employee")
    private EmployeeDT employeeDT;
    @Expose
    @SerializedName("Title")
    private TitleDT titleDT;


    @Expose
    @SerializedName("AppSetting")
    private AppSettingDT appSetting;


    public ClientLogoDT getClientLogoDT() {
        return clientLogoDT;
    }

    public void setClientLogoDT(ClientLogoDT clientLogoDT) {
        this.clientLogoDT = clientLogoDT;
    }

    public EmployeeDT getEmployeeDT() {
        return employeeDT;
    }

    public void setEmployeeDT(EmployeeDT employeeDT) {
        this.employeeDT = employeeDT;
    }

    public TitleDT getTitleDT() {
        return titleDT;
    }

    public void setTitleDT(TitleDT titleDT) {
        this.titleDT = titleDT;
    }

    public AppSettingDT getAppSetting() {
        return appSetting;
    }

    public void setAppSetting(AppSettingDT appSetting) {
        this.appSetting = appSetting;
    }
}
