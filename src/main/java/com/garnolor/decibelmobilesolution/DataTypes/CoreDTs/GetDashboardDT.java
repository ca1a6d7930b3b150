/*
 * Aggregates the dashboard payload: a title object, lists of news, to-do, side-menu and
 * main-module items, and an add-ons object, each mapped from its own JSON key. It holds references
 * only and applies no logic, so callers read the nested objects through the getters.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

/**
 * With no constructor declared, Java supplies a no-arg one. None of the fields has an initializer,
 * so any section missing from the JSON, or never set, is null and must be checked before use.
 */
public class GetDashboardDT extends DataSupport{


    @SerializedName("Title")
    @Expose
    private TitleDataDT titleDataDTS;

    @SerializedName("News")
    @Expose
    private ArrayList<NewHomeNewsDT> newHomeNewsDT;

    @SerializedName("Todo")
        @Expose
    private  ArrayList<NewHomeTodoDT>newHomeTodoDT;

    @SerializedName("sideMenu")
        @Expose
    private ArrayList<SideMenuDT>sideMenuDT;

    @SerializedName("MainModules")
        @Expose
    private ArrayList<MainModulesDT>mainModulesDT;

    @SerializedName("Addons")
        @Expose
    private AddonsDT addonsDT;


    public TitleDataDT getTitleDataDTS() {
        return titleDataDTS;
    }

    public void setTitleDataDTS(TitleDataDT titleDataDTS) {
        this.titleDataDTS = titleDataDTS;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public ArrayList<NewHomeNewsDT> getNewHomeNewsDT() {
        return newHomeNewsDT;
    }

    public void setNewHomeNewsDT(ArrayList<NewHomeNewsDT> newHomeNewsDT) {
        this.newHomeNewsDT = newHomeNewsDT;
    }

    public ArrayList<NewHomeTodoDT> getNewHomeTodoDT() {
        return newHomeTodoDT;
    }

    public void setNewHomeTodoDT(ArrayList<NewHomeTodoDT> newHomeTodoDT) {
        this.newHomeTodoDT = newHomeTodoDT;
    }

    public ArrayList<SideMenuDT> getSideMenuDT() {
        return sideMenuDT;
    }

    public void setSideMenuDT(ArrayList<SideMenuDT> sideMenuDT) {
        this.sideMenuDT = sideMenuDT;
    }

    public ArrayList<MainModulesDT> getMainModulesDT() {
        return mainModulesDT;
    }

    public void setMainModulesDT(ArrayList<MainModulesDT> mainModulesDT) {
        this.mainModulesDT = mainModulesDT;
    }

    public AddonsDT getAddonsDT() {
        return addonsDT;
    }

    public void setAddonsDT(AddonsDT addonsDT) {
        this.addonsDT = addonsDT;
    }
}
