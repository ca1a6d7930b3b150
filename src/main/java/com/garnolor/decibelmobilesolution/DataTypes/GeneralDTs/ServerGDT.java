/*
 * Reads a response's JSON "body" array into a list of ServerDT, extending HeaderGDT. It is
 * initialised empty and returned by reference to callers.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ServerDT;

import java.util.ArrayList;

public class ServerGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<ServerDT> serverDTs=new ArrayList<>();

    public ArrayList<ServerDT> getServerDTs() {
        return serverDTs;
    }
}
