/*
 * Response wrapper that adds a Gson-read "body" array of ActiveDirectoryLinkDT items to the
 * HeaderGDT fields; a response with no body yields an empty list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ActiveDirectoryLinkDT;

import java.util.ArrayList;

public class ActiveDirectoryLinkGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<ActiveDirectoryLinkDT> activeDirectoryLinkDTS = new ArrayList<>();

    public ArrayList<ActiveDirectoryLinkDT> getActiveDirectoryLinkDTS() {
        return activeDirectoryLinkDTS;
    }
}
