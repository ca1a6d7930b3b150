/*
 * Wraps a response whose body key holds a list of AppModeDT entries, adding that list to the
 * fields inherited from HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import java.util.ArrayList;

public class AppModeGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<AppModeDT> appModeDTS = new ArrayList<>();

    /**
     * No setter exists: Gson fills this list, and callers read or change that same instance.
     */
    public ArrayList<AppModeDT> getAppModeDTS() {
        return appModeDTS;
    }
}
