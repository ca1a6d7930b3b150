/*
 * Holds the drop-down data for the visit form: location fences read from "AtLocationFence" and
 * employees read from "EmployeeList". Both lists start empty, so an absent key still gives a
 * non-null list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LocationFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitEmployeeListDT;

import java.util.ArrayList;

public class CreateVisitFormDropDowmDT {
    @SerializedName("AtLocationFence")
    @Expose
    private ArrayList<LocationFenceDT> locationFenceDTS=new ArrayList<>();
    @SerializedName("EmployeeList")
    @Expose
    private ArrayList<VisitEmployeeListDT> visitEmployeeListDTS=new ArrayList<>();

    /**
     * Returns the live list; edits made by a caller change this object.
     */
    public ArrayList<LocationFenceDT> getLocationFenceDTS()
    {
        return locationFenceDTS;
    }
    public ArrayList<VisitEmployeeListDT> getVisitEmployeeListDTS()
    {
        return visitEmployeeListDTS;
    }
}
