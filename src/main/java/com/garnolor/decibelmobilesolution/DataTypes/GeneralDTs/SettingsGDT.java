/*
 * Deserializes the JSON "body" array of a response into a list of SettingsDT, extending HeaderGDT.
 * It is empty until filled, and the same instance is returned on each call.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SettingsDT;

import java.util.ArrayList;

public class SettingsGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<SettingsDT> settingsDTs=new ArrayList<>();

    public ArrayList<SettingsDT> getSettingsDTs() {
        return settingsDTs;
    }
}
