/*
 * Holds nine strings named for a visit and one of its fences, with a plain getter and setter for
 * each. Nothing is parsed or checked: values come back exactly as they were stored. Radius,
 * latitude and longitude therefore reach callers as text that they must convert themselves.
 */
package com.garnolor.decibelmobilesolution.Visit.Fragments;

import com.garnolor.decibelmobilesolution.Visit.VisitServiceFragment;

class VisitTrackingfenceNameDT extends VisitServiceFragment {
    public String visitIndex = "";
    public String visitName = "";
    public String fenceNo = "";
    public String fenceName = "";
    public String radius = "";
    public String latitude = "";
    public String longitude = "";
    /**
     * The only constructor assigns every field, null included. So these "0" defaults, like the
     * empty strings above, are always replaced at construction.
     */
    public String googleFenceIndex = "0";

    public String visitlocationIndex = "0";

    /**
     * All nine parameters are Strings in the same order as the fields. Swapping two arguments
     * still compiles and silently stores the values in the wrong fields.
     */
    public VisitTrackingfenceNameDT(String visitIndex, String visitName, String fenceNo, String fenceName, String radius,String latitude,String longitude,String googleFenceIndex,String visitlocationIndex) {
        this.visitIndex = visitIndex;
        this.visitName = visitName;
        this.fenceNo = fenceNo;
        this.fenceName = fenceName;
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
        this.googleFenceIndex=googleFenceIndex;
        this.visitlocationIndex=visitlocationIndex;
    }

    public String getVisitIndex() {
        return visitIndex;
    }

    public void setVisitIndex(String visitIndex) {
        this.visitIndex = visitIndex;
    }

    public String getVisitName() {
        return visitName;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public String getFenceNo() {
        return fenceNo;
    }

    public void setFenceNo(String fenceNo) {
        this.fenceNo = fenceNo;
    }

    public String getFenceName() {
        return fenceName;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getGoogleFenceIndex() {
        return googleFenceIndex;
    }

    public void setGoogleFenceIndex(String googleFenceIndex) {
        this.googleFenceIndex = googleFenceIndex;
    }

    public String getVisitlocationIndex() {
        return visitlocationIndex;
    }

    public void setVisitlocationIndex(String visitlocationIndex) {
        this.visitlocationIndex = visitlocationIndex;
    }
}
