/*
 * Holds a HeaderGDT response whose JSON "body" object is read into a single PortalAuthenticationDT
 * from the SupportDTs package.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.PortalAuthenticationDT;

public class PortalAuthenticationGDT extends HeaderGDT {
    /**
     * Starts with a fresh instance, so the getter has an object even when "body" is absent.
     */
    @Expose
    @SerializedName("body")
    private PortalAuthenticationDT portalAuthenticationDT = new PortalAuthenticationDT();

    public PortalAuthenticationDT getPortalAuthenticationDT() {
        return portalAuthenticationDT;
    }
}
