/*
 * Carries the login request fields: email, password, signature, project index, keep-signed-in flag
 * and device ID. Each field maps to a fixed JSON key through @SerializedName. It does not extend
 * DataSupport, so LitePal does not store it. Its fields and methods match PostLoginCredentialsDT,
 * except that the keep-signed-in value is written under "KeepMeLogIN".
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostLoginCredentials {
    @Expose
    @SerializedName("EmailID")
    private String user_email;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("Signature")
    private String signature;
    @Expose
    @SerializedName("ProjectIndex")
    private String projectIndex;
    /**
     * The key is "KeepMeLogIN" with an uppercase "IN", while PostLoginCredentialsDT uses
     * "KeepMeLogin". Gson writes the key exactly as given, so choosing one class over the other
     * changes what the receiver sees.
     */
    @Expose
    @SerializedName("KeepMeLogIN")
    private String keep_me_login;
    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    public String getUser_email() {
        return user_email;
    }

    public String getPassword() {
        return password;
    }

    public String getSignature() {
        return signature;
    }

    public String getProjectIndex() {
        return projectIndex;
    }

    public String getKeep_me_login() {
        return keep_me_login;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setProjectIndex(String projectIndex) {
        this.projectIndex = projectIndex;
    }

    public void setKeep_me_login(String keep_me_login) {
        this.keep_me_login = keep_me_login;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
}
