/*
 * Describes one authorization entry for a client and menu: a description, field, type, client
 * index and menu index. It is read from JSON under matching capitalized keys and can be stored by
 * LitePal. The entries are used as plain records, and no checks are made here.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PrivilegeDT extends DataSupport{

    @Expose
    @SerializedName("AuthDesc")
    private String AuthDesc="";
    @Expose
    @SerializedName("AuthField")
    private String AuthField="";
    @Expose
    @SerializedName("AuthType")
    private String AuthType="";
    @Expose
    @SerializedName("ClientIndex")
    private String ClientIndex="";
    @Expose
    @SerializedName("MenuIndex")
    private String MenuIndex="";

    /**
     * The constructor goes through the setters, so any logic later added to a setter also applies
     * at construction. A null argument overwrites the "" default. Gson, lacking a no-argument
     * constructor, skips the initializers as well, so a missing key yields null.
     */
    public PrivilegeDT(String authDesc, String authField, String authType, String clientIndex, String menuIndex) {
        setAuthDesc(authDesc);
        setAuthField(authField);
        setAuthType(authType);
        setClientIndex(clientIndex);
        setMenuIndex(menuIndex);
    }

    public String getAuthType() {
        return AuthType;
    }

    public void setAuthType(String authType) {
        AuthType = authType;
    }

    public String getAuthDesc() {
        return AuthDesc;
    }

    public void setAuthDesc(String authDesc) {
        AuthDesc = authDesc;
    }

    public String getAuthField() {
        return AuthField;
    }

    public void setAuthField(String authField) {
        AuthField = authField;
    }

    public String getClientIndex() {
        return ClientIndex;
    }

    public void setClientIndex(String clientIndex) {
        ClientIndex = clientIndex;
    }

    public String getMenuIndex() {
        return MenuIndex;
    }

    public void setMenuIndex(String menuIndex) {
        MenuIndex = menuIndex;
    }
}
