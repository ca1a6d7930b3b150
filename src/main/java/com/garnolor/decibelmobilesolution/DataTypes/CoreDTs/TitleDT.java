/*
 * Carries the server time, title, greeting text and app version as strings mapped from JSON keys,
 * and extends LitePal's DataSupport so it can be persisted locally.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TitleDT extends DataSupport {

    @SerializedName("ServerTime")
    @Expose
    private String serverTime;

    @SerializedName("Title")
    @Expose
    private String title;


    /**
     * Gson matches keys exactly, so the JSON key must be spelled Greatings for this field to be
     * filled.
     */
    @SerializedName("Greatings")
    @Expose
    private String  greatings;

    @SerializedName("AppVersion")
    @Expose
    private String AppVersion;

    public String getGreatings() {
        return greatings;
    }

    public void setGreatings(String greatings) {
        this.greatings = greatings;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    /**
     * Leaves greatings and AppVersion null, as those fields have no initializer; use the
     * four-argument constructor or the setters to fill them.
     */
    public TitleDT(String serverTime, String title) {

        this.serverTime = serverTime;
        this.title = title;

    }

    public TitleDT(String serverTime,String  greatings,String AppVersion,String title) {

        this.serverTime = serverTime;
        this.greatings = greatings;
        this.AppVersion = AppVersion;
        this.title = title;

    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
