/*
 * Reads the JSON "body" array into DashboardDT entries, even though the field and getter names say
 * GDT. The list starts empty.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;

import java.util.ArrayList;

public class DashboardGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<DashboardDT> dashboardGDTs=new ArrayList<>();

    public ArrayList<DashboardDT> getDashboardGDTs()
    {
        return dashboardGDTs;
    }
}
