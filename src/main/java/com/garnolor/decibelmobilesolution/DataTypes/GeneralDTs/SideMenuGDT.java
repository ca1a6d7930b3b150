/*
 * Binds the JSON "body" array of a response to a list of SideMenuDT on top of HeaderGDT. The list
 * starts empty and is exposed without copying.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuDT;

import java.util.ArrayList;

public class SideMenuGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<SideMenuDT> sideMenuDTS=new ArrayList<>();

    public ArrayList<SideMenuDT> getSideMenuDTS() {
        return sideMenuDTS;
    }
}
