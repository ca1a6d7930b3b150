/*
 * Record of an auth description, field and type against a client index and a menu index, parsed by
 * Gson and stored through LitePal's DataSupport base. The JSON keys mix casing ("Clientindex",
 * "Menuindex", "authtype"), so a field may be renamed but its @SerializedName string must keep the
 * server's exact spelling.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AddonsMenuSettingDT extends DataSupport {

    @SerializedName("AuthDesc")
    @Expose
    private String authDesc;

    @SerializedName("AuthField")
    @Expose
    private String authField;

    @SerializedName("Clientindex")
    @Expose
    private int clientIndex;

    @SerializedName("Menuindex")
    @Expose
    private int menuIndex;

    @SerializedName("authtype")
    @Expose
    private int authType;

    /**
     * Not annotated, so the caller fills it through the constructor or setter; it reads zero until
     * then.
     */
    private int addonsMIndex = 0;

    /**
     * Takes the five JSON-backed values first and addonsMIndex last; authType is an int here, so
     * the matching JSON value must be numeric for Gson to fill it.
     */
    public AddonsMenuSettingDT(String authDesc, String authField, int clientIndex, int menuIndex, int authType, int addonsMIndex) {
        this.authDesc = authDesc;
        this.authField = authField;
        this.clientIndex = clientIndex;
        this.menuIndex = menuIndex;
        this.authType = authType;
        this.addonsMIndex = addonsMIndex;
    }

    public int getAddonsMIndex() {
        return addonsMIndex;
    }

    public void setAddonsMIndex(int addonsMIndex) {
        this.addonsMIndex = addonsMIndex;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public void setAuthDesc(String authDesc) {
        this.authDesc = authDesc;
    }

    public String getAuthField() {
        return authField;
    }

    public void setAuthField(String authField) {
        this.authField = authField;
    }

    public int getClientIndex() {
        return clientIndex;
    }

    public void setClientIndex(int clientIndex) {
        this.clientIndex = clientIndex;
    }

    public int getMenuIndex() {
        return menuIndex;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }
}
