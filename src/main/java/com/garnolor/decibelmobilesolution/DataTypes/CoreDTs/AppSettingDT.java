/*
 * Carries a settings payload in which Gson fills the appMisleniousRights and appThemes lists from
 * their JSON keys. Unlike its elements, this class itself is not a LitePal model.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppSettingDT {
    /**
     * Both lists start null and have no setters, so a missing key makes the getter return null and
     * callers must check before iterating.
     */
    @SerializedName("appMisleniousRights")
    @Expose
    private List<AppMisleniousRightsDT> appMisleniousRights = null;
    @SerializedName("appThemes")
    @Expose
    private List<AppThemesDT> appThemes = null;

    public List<AppMisleniousRightsDT> getAppMisleniousRights() {
        return appMisleniousRights;
    }

    public List<AppThemesDT> getAppThemes() {
        return appThemes;
    }
}
