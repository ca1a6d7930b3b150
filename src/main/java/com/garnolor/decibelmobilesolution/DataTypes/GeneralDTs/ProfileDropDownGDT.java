/*
 * Outer layer of a nested reply: "body" holds a ProfileDropDownBodyListGDT, whose "BodyList" holds
 * ProfileDropDownBodyGDT entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDropDownGDT extends HeaderGDT {
    /**
     * Starts with an empty wrapper, so the getter has an object when "body" is absent.
     */
    @SerializedName("body")
    @Expose
    private ProfileDropDownBodyListGDT profileDropDownBodyListGDT = new ProfileDropDownBodyListGDT();

    public ProfileDropDownBodyListGDT getProfileDropDownBodyListGDT() {
        return profileDropDownBodyListGDT;
    }
}
