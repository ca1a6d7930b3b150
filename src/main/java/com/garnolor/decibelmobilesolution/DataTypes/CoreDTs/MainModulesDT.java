/*
 * Wraps the JSON array under the key "menuDetails" as a list of NewHomeMainModulesDetailsDT. It is
 * not a LitePal model, and the list stays null until Gson or the setter fills it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainModulesDT {
    @Expose
    @SerializedName("menuDetails")
    private ArrayList<NewHomeMainModulesDetailsDT> newHomeMainModulesDetailsDT;

    public ArrayList<NewHomeMainModulesDetailsDT> getNewHomeMainModulesDetailsDT() {
        return newHomeMainModulesDetailsDT;
    }

    public void setNewHomeMainModulesDetailsDT(ArrayList<NewHomeMainModulesDetailsDT> newHomeMainModulesDetailsDT) {
        this.newHomeMainModulesDetailsDT = newHomeMainModulesDetailsDT;
    }
}
