/*
 * Wraps one JSON "WebLink" string for Gson; the constructor routes through the setter, so the
 * empty-string default holds only until construction finishes.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveDirectoryLinkDT {

    @SerializedName("WebLink")
    @Expose
    private String WebLink = "";

    public ActiveDirectoryLinkDT(String webLink) {
        setWebLink(webLink);
    }

    public String getWebLink() {
        return WebLink;
    }

    public void setWebLink(String webLink) {
        WebLink = webLink;
    }
}
