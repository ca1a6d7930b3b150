/*
 * Response wrapper that reads the "body" JSON array into AppModeDT items after the HeaderGDT
 * fields. The list starts empty, so it is never null when body is absent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AppModeDT;

import java.util.ArrayList;

public class AppModeGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<AppModeDT> appModeDTS = new ArrayList<>();

    public ArrayList<AppModeDT> getAppModeDTS() {
        return appModeDTS;
    }


}
