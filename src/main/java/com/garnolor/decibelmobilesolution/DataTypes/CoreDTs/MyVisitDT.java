/*
 * Holds one visit payload as three Gson-mapped lists: location-fence entries, employee entries,
 * and fence entries under the "VisitGoogleFence" key. Each list starts empty. Each getter returns
 * the held list itself, so a caller that adds to it changes this object.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyVisitDT {

    @SerializedName("VisitAtLocationFence")
    @Expose
    private ArrayList<MyVisitLocationFenceDT> myVisitLocationFenceDT = new ArrayList<>();

    @SerializedName("VisitEmployeeList")
    @Expose
    private ArrayList<MyVisitEmployeeListDT> myVisitEmployeeListDT = new ArrayList<>();

    @SerializedName("VisitGoogleFence")
    @Expose
    private ArrayList<MyVisitGoogleFenceDT> myVisitGoogleFenceDT = new ArrayList<>();

    public ArrayList<MyVisitLocationFenceDT> getMyVisitLocationFenceDT() {
        return myVisitLocationFenceDT;
    }

    public ArrayList<MyVisitEmployeeListDT> getMyVisitEmployeeListDT() {
        return myVisitEmployeeListDT;
    }

    public ArrayList<MyVisitGoogleFenceDT> getMyVisitGoogleFenceDT() {
        return myVisitGoogleFenceDT;
    }
}
