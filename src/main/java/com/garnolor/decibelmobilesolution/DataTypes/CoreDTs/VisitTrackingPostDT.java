/*
 * Builds the body for posting a batch of VisitTrackingDT points. Employee index, signature,
 * tracking date and visit index are all filled by field initialisers at construction, and the
 * constructor then swaps in the caller's list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.Visit.Fragments.VisitPunchInOutFragment;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class VisitTrackingPostDT {
    /**
     * Field initialisers run before this body, so the default empty list is replaced by the
     * argument; passing null leaves Trackings null.
     */
    public VisitTrackingPostDT(ArrayList<VisitTrackingDT> visitTrackingDT) {
        setVisitTrackingDT(visitTrackingDT);
    }

    /**
     * Read from the first stored ProfileDT row at construction, and the same lookup runs again for
     * Signature. Both the profile row and VisitPunchInOutFragment.fragment must therefore exist
     * before any instance is built, or the dereference fails.
     */
    @Expose
    @SerializedName("EmployeeIndex")
    private String EmployeeIndex = DataSupport.findFirst(ProfileDT.class).getIndex() + "";
    @Expose
    @SerializedName("Signature")
    private String Signature = AppHelper.getSignature(DataSupport.findFirst(ProfileDT.class).getIndex() + "");
    @Expose
    @SerializedName("TrackingDate")
    private String TrackingDate = AppHelper.getDeviceCurrentDate();
    @Expose
    @SerializedName("VisitIndex")
    private String VisitIndex = VisitPunchInOutFragment.fragment.visitIndex;
    @Expose
    @SerializedName("Trackings")
    private ArrayList<VisitTrackingDT> visitTrackingDT = new ArrayList<>();

    public ArrayList<VisitTrackingDT> getVisitTrackingDT() {
        return visitTrackingDT;
    }

    public void setVisitTrackingDT(ArrayList<VisitTrackingDT> visitTrackingDT) {
        this.visitTrackingDT = visitTrackingDT;
    }
}
