/*
 * Holds one authorization setting for a menu and a client: a description, a field name, and
 * integer indexes for the client, the menu and the authorization type. Gson reads it from JSON and
 * LitePal stores it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class MainModulesMenuSetting extends DataSupport {
    @Expose
    @SerializedName("AuthDesc")
    private String authDesc;
    @Expose
    @SerializedName("AuthField")
    private String authField;
    /**
     * These JSON keys use different casing from the others: "Clientindex", "Menuindex" and
     * "authtype". Gson matches names exactly, so a key spelled "ClientIndex" would not fill this
     * field.
     */
    @Expose
    @SerializedName("Clientindex")
    private int clientIndex;
    @Expose
    @SerializedName("Menuindex")
    private int menuIndex;
    @Expose
    @SerializedName("authtype")
    private int authType;

    /**
     * With no no-argument constructor, Gson builds this object without running a constructor.
     * Integer fields missing from the JSON therefore stay 0, and a non-numeric value makes Gson
     * throw a JsonSyntaxException.
     */
    public MainModulesMenuSetting(String authDesc, String authField, int clientIndex, int menuIndex, int authType) {
        this.authDesc = authDesc;
        this.authField = authField;
        this.clientIndex = clientIndex;
        this.menuIndex = menuIndex;
        this.authType = authType;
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
