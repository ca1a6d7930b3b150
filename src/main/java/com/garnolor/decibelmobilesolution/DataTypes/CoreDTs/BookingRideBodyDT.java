/*
 * Models one ride booking as a nested JSON body. Gson maps the OnBehalf, RideinitiatorDetail,
 * RideCostInfo and Routes keys onto other DT objects, and the remaining keys onto plain String and
 * Integer fields. Unlike the other classes here it does not extend DataSupport, so it is a
 * serialisation shape and not itself a LitePal table. The constructor fills everything except
 * onBehalf, which has to be set through setOnBehalf when that section is wanted.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingRideBodyDT {

    @SerializedName("OnBehalf")
    @Expose
    private BookingOnBehalfDT onBehalf;

    public BookingOnBehalfDT getOnBehalf() {
        return onBehalf;
    }

    public BookingRideinitiatorDetailDT getRideinitiatorDetail() {
        return rideinitiatorDetail;
    }

    public void setRideinitiatorDetail(BookingRideinitiatorDetailDT rideinitiatorDetail) {
        this.rideinitiatorDetail = rideinitiatorDetail;
    }

    @SerializedName("RideinitiatorDetail") @Expose  private BookingRideinitiatorDetailDT rideinitiatorDetail;

    public void setOnBehalf(BookingOnBehalfDT onBehalf) {
        this.onBehalf = onBehalf;
    }

    @SerializedName("RideCostInfo")
    @Expose
    private BookingRideCostInfoDT rideCostInfo;
    @SerializedName("RideIndex")
    @Expose
    private String rideIndex;
    @SerializedName("RideRemarks")
    @Expose
    private String rideRemarks;
    /**
     * An Integer, so an absent key leaves it null, and unboxing it into an int then throws
     * NullPointerException. The same applies to rideTypeIndex and rideinitiatorIndex.
     */
    @SerializedName("RideTravelPurposeIndex")
    @Expose
    private Integer rideTravelPurposeIndex;
    @SerializedName("RideTravelPurposeIndexDesc")
    @Expose
    private String rideTravelPurposeIndexDesc;
    @SerializedName("RideTypeIndex")
    @Expose
    private Integer rideTypeIndex;
    /**
     * Reads and writes the key RideTypeIndexDesc, while BookingRideDetailDT maps the same field
     * name to RideTypeIndexDes. JSON written by one class therefore leaves this value null when
     * parsed into the other.
     */
    @SerializedName("RideTypeIndexDesc")
    @Expose
    private String rideTypeIndexDes;
    @SerializedName("RideinitiatorIndex")
    @Expose
    private Integer rideinitiatorIndex;

    /**
     * onBehalf is not a parameter, so a new instance starts with it null. routes keeps the same
     * list object that was passed in, so later changes made through that reference show up in this
     * body.
     */
    public BookingRideBodyDT(BookingRideCostInfoDT rideCostInfo, String rideIndex, String rideRemarks, Integer rideTravelPurposeIndex, String rideTravelPurposeIndexDesc, Integer rideTypeIndex, String rideTypeIndexDes, Integer rideinitiatorIndex, BookingRideinitiatorDetailDT rideinitiatorDetail, List<BookingRouteDT> routes) {
        this.onBehalf = onBehalf;
        this.rideCostInfo = rideCostInfo;
        this.rideIndex = rideIndex;
        this.rideRemarks = rideRemarks;
        this.rideTravelPurposeIndex = rideTravelPurposeIndex;
        this.rideTravelPurposeIndexDesc = rideTravelPurposeIndexDesc;
        this.rideTypeIndex = rideTypeIndex;
        this.rideTypeIndexDes = rideTypeIndexDes;
        this.rideinitiatorIndex = rideinitiatorIndex;
        this.rideinitiatorDetail = rideinitiatorDetail;
        this.routes = routes;
    }

    /**
     * A body parsed without a Routes key, or built with a null list, returns null from getRoutes
     * rather than an empty list, so callers must check before iterating.
     */
    @SerializedName("Routes")
    @Expose
    private List<BookingRouteDT> routes = null;

    public BookingRideCostInfoDT getRideCostInfo() {
        return rideCostInfo;
    }

    public void setRideCostInfo(BookingRideCostInfoDT rideCostInfo) {
        this.rideCostInfo = rideCostInfo;
    }

    public String getRideIndex() {
        return rideIndex;
    }

    public void setRideIndex(String rideIndex) {
        this.rideIndex = rideIndex;
    }

    public String getRideRemarks() {
        return rideRemarks;
    }

    public void setRideRemarks(String rideRemarks) {
        this.rideRemarks = rideRemarks;
    }

    public Integer getRideTravelPurposeIndex() {
        return rideTravelPurposeIndex;
    }

    public void setRideTravelPurposeIndex(Integer rideTravelPurposeIndex) {
        this.rideTravelPurposeIndex = rideTravelPurposeIndex;
    }

    public String getRideTravelPurposeIndexDesc() {
        return rideTravelPurposeIndexDesc;
    }

    public void setRideTravelPurposeIndexDesc(String rideTravelPurposeIndexDesc) {
        this.rideTravelPurposeIndexDesc = rideTravelPurposeIndexDesc;
    }

    public Integer getRideTypeIndex() {
        return rideTypeIndex;
    }

    public void setRideTypeIndex(Integer rideTypeIndex) {
        this.rideTypeIndex = rideTypeIndex;
    }

    public String getRideTypeIndexDes() {
        return rideTypeIndexDes;
    }

    public void setRideTypeIndexDes(String rideTypeIndexDes) {
        this.rideTypeIndexDes = rideTypeIndexDes;
    }

    public Integer getRideinitiatorIndex() {
        return rideinitiatorIndex;
    }

    public void setRideinitiatorIndex(Integer rideinitiatorIndex) {
        this.rideinitiatorIndex = rideinitiatorIndex;
    }

    public List<BookingRouteDT> getRoutes() {
        return routes;
    }

    public void setRoutes(List<BookingRouteDT> routes) {
        this.routes = routes;
    }

}
