/*
 * Binds the "body" array of a response to a list of ServerTimeDT alongside the HeaderGDT members.
 * The list starts empty, so a missing body yields zero entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ServerTimeDT;

import java.util.ArrayList;

public class ServerTimeGDT  extends HeaderGDT{
    @Expose
    @SerializedName("body")
    private ArrayList<ServerTimeDT> serverTimeDTS=new ArrayList<>();

    public ArrayList<ServerTimeDT> getServerTimeDTS() {
        return serverTimeDTS;
    }
}
