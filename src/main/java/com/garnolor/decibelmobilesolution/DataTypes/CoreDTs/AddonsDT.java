/*
 * Gson target whose "Menus" array is parsed into a list of NewHomeAddonsMenusDT; unlike its
 * siblings it does not extend LitePal's DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddonsDT {

    /**
     * Stays null when the JSON has no "Menus" key, since no initializer or constructor sets it.
     */
    @SerializedName("Menus")
    @Expose
    private ArrayList<NewHomeAddonsMenusDT> addonsMenusDT;

    public ArrayList<NewHomeAddonsMenusDT> getAddonsMenusDT() {
        return addonsMenusDT;
    }

    public void setAddonsMenusDT(ArrayList<NewHomeAddonsMenusDT> addonsMenusDT) {
        this.addonsMenusDT = addonsMenusDT;
    }
}
