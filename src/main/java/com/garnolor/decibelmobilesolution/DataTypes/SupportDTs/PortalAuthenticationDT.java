/*
 * Gson model holding the portal URL read from the "URL" key.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortalAuthenticationDT {

    /**
     * Starts as an empty string, so getPortalURL returns "" when the key is missing.
     */
    @SerializedName("URL")
    @Expose
    private String portalURL = new String();

    public String getPortalURL() {
        return portalURL;
    }
}
