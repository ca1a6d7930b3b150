/*
 * Builds the payload for posting a visit, with every field initializer pulling live data at
 * construction. The visit's fences, employee lists and locations come from LitePal tables,
 * filtered by the form fragment's visitIndex. The trip name comes from the fragment's visitname
 * view, and the first ProfileDT row supplies an index and a signature derived from it.
 * Construction therefore needs CreateVisitFormFragment.fragment to be set and at least one
 * ProfileDT row to exist. There are no accessors; Gson reads the fields by reflection under their
 * serialized names.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitAttendanceFencesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitEmployeeListsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitGoogleLocationsDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.Visit.Fragments.CreateVisitFormFragment;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class VisitPostGDT {

    @Expose
    @SerializedName("AttendanceFences")
    private ArrayList<VisitAttendanceFencesDT> visitAttendanceFencesDT = new ArrayList<>(DataSupport.where("visitIndex = ?", CreateVisitFormFragment.fragment.visitIndex).find(VisitAttendanceFencesDT.class));

    @Expose
    @SerializedName("Employeelists")
    private ArrayList<VisitEmployeeListsDT> visitEmployeeListsDT = new ArrayList<>(DataSupport.where("visitIndex = ?", CreateVisitFormFragment.fragment.visitIndex).find(VisitEmployeeListsDT.class));

    @Expose
    @SerializedName("GoogleLocations")
    private ArrayList<VisitGoogleLocationsDT> visitGoogleLocationsDT = new ArrayList<>(DataSupport.where("visitIndex = ?", CreateVisitFormFragment.fragment.visitIndex).find(VisitGoogleLocationsDT.class));

    @Expose
    @SerializedName("TripName")
    private String tripName = ((CreateVisitFormFragment.fragment.visitname).getText()).toString();

    @Expose
    @SerializedName("TripIndex")
    private String tripIndex = CreateVisitFormFragment.fragment.visitIndex;

    @Expose
    @SerializedName("EmployeeIndex")
    private String employeeIndex = "" + (DataSupport.findFirst(ProfileDT.class).getIndex());

    @Expose
    @SerializedName("Signature")
    private String signature = AppHelper.getSignature("" + (DataSupport.findFirst(ProfileDT.class).getIndex()));
}
