/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of PrivilegeDT entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PrivilegeDT;

import java.util.ArrayList;

public class PrivilegeGDT extends HeaderGDT {
    /**
     * Defaults to an empty list, so a reply without "body" gives zero entries, not null.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<PrivilegeDT> privilegeDTs = new ArrayList<>();

    public ArrayList<PrivilegeDT> getPrivilegeDTs() {
        return privilegeDTs;
    }
}
