/*
 * Holds one server entry as a LitePal row that Gson can also map from JSON, keeping host name,
 * name and path in encrypted form. The constructor passes those three through
 * AppHelper.encryptString. The getters pass the stored text back through AppHelper.decryptString,
 * so callers read plain values while the row holds encrypted ones. The server index is stored and
 * returned unchanged.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;

import org.litepal.crud.DataSupport;

public class ServerDT extends DataSupport {

    @SerializedName("ServerHostName")
    @Expose
    private String ServerHostName = "";
    @SerializedName("ServerIndex")
    @Expose
    private String ServerIndex = "";
    @SerializedName("ServerName")
    @Expose
    private String ServerName = "";
    @SerializedName("ServerPath")
    @Expose
    private String ServerPath = "";

    public ServerDT(String ServerHostName, String ServerIndex, String ServerName, String ServerPath) {
        // Each field has its own try block, so a failure in one encryption does not stop the
        // others; a field whose encryption throws keeps its initial empty string.
        try {
            this.setServerPath(AppHelper.encryptString(ServerPath));
        } catch (Exception ignored) {
        }
        try {
            this.setServerName(AppHelper.encryptString(ServerName));
        } catch (Exception ignored) {
        }
        try {
            this.setServerIndex(ServerIndex);
        } catch (Exception ignored) {
        }
        try {
            this.setServerHostName(AppHelper.encryptString(ServerHostName));
        } catch (Exception ignored) {
        }
    }

    public String getServerHostName() {
        try {
            // If decryption throws, the stack trace is printed and the stored text is returned as
            // it is, so a caller can receive the encrypted form instead of plain text.
            return AppHelper.decryptString(ServerHostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ServerHostName;
    }

    /**
     * Stores the value unchanged; unlike the constructor it does not encrypt, so getServerHostName
     * will try to decrypt whatever is passed here.
     */
    public void setServerHostName(String serverHostName) {
        ServerHostName = serverHostName;
    }

    public String getServerIndex() {
        try {
            return ServerIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ServerIndex;
    }

    public void setServerIndex(String serverIndex) {
        ServerIndex = serverIndex;
    }

    public String getServerName() {
        try {
            return AppHelper.decryptString(ServerName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ServerName;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public String getServerPath() {
        try {
            return AppHelper.decryptString(ServerPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ServerPath;
    }

    public void setServerPath(String serverPath) {
        ServerPath = serverPath;
    }

}
