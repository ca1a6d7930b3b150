/*
 * Gathers one route of a booking into a single object for Gson: car type, passenger list, driver,
 * pickup, drop-off, cost info, remarks, status and ride index. Unlike the pickup, drop-off and
 * cost objects it nests, it does not extend DataSupport, so LitePal cannot save it directly. Those
 * nested parts are models that can be stored separately, keyed by their own route and ride index
 * fields. Every field here is exposed and named after a JSON key, so the whole tree is read or
 * written in one Gson pass.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingRouteDT {


    /**
     * Sets every field except rideIndex, which stays null until setRideIndex runs or Gson fills
     * it. The status goes through setRouteStatus instead of a direct assignment, with the same
     * result.
     */
    public BookingRouteDT(Integer carTypeIndex, String carTypeIndexDesc, BookingDriverDetailDT driverDetail, List<BookingPassengerDetailDT> passengerDetail, BookingRidePickUpDT ridePickUp, BookingRidedropOffDT ridedropOff, BookingRouteCostInfoDT routeCostInfo, String routeIndex, String routeRemarks,String routeStatus) {
        this.carTypeIndex = carTypeIndex;
        this.carTypeIndexDesc = carTypeIndexDesc;
        this.driverDetail = driverDetail;
        this.passengerDetail = passengerDetail;
        this.ridePickUp = ridePickUp;
        this.ridedropOff = ridedropOff;
        this.routeCostInfo = routeCostInfo;
        this.routeIndex = routeIndex;
        this.routeRemarks = routeRemarks;
        setRouteStatus(routeStatus);
    }

    public String getRouteStatus() {
        return RouteStatus;
    }

    public void setRouteStatus(String routeStatus) {
        RouteStatus = routeStatus;
    }

    /**
     * Unlike the other fields, this name starts with a capital letter. The JSON key comes from the
     * annotation, so the name only matters inside Java.
     */
    @Expose
    @SerializedName("RouteStatus")
    private String RouteStatus;

    @Expose
    @SerializedName("RideIndex")
    private String rideIndex;

    public String getRideIndex() {
        return rideIndex;
    }

    public void setRideIndex(String rideIndex) {
        this.rideIndex = rideIndex;
    }

    /**
     * This is a boxed Integer, so it is null when the JSON omits the key, and unboxing it into an
     * int without a check throws a NullPointerException.
     */
    @Expose
    @SerializedName("CarTypeIndex")
    private Integer carTypeIndex;

    @Expose
    @SerializedName("CarTypeIndexDesc")
    private String carTypeIndexDesc;

    /**
     * The constructor and setter store the given list reference as is, so later changes to the
     * caller's list show through here. The list may also be null or empty.
     */
    @Expose
    @SerializedName("PassengerDetail")
    private List<BookingPassengerDetailDT> passengerDetail;

    @Expose
    @SerializedName("DriverDetail")
    private BookingDriverDetailDT driverDetail;

    @Expose
    @SerializedName("RidePickUp")
    private BookingRidePickUpDT ridePickUp;

    /**
     * The JSON key is RidedropOff with a lower-case d, and the incoming data must use that exact
     * spelling for Gson to fill this field.
     */
    @Expose
    @SerializedName("RidedropOff")
    private BookingRidedropOffDT ridedropOff;

    @Expose
    @SerializedName("RouteCostInfo")
    private BookingRouteCostInfoDT routeCostInfo;

    @Expose
    @SerializedName("RouteIndex")
    private String routeIndex;

    @Expose
    @SerializedName("RouteRemarks")
    private String routeRemarks;

    public Integer getCarTypeIndex() {
        return carTypeIndex;
    }

    public void setCarTypeIndex(Integer carTypeIndex) {
        this.carTypeIndex = carTypeIndex;
    }

    public String getCarTypeIndexDesc() {
        return carTypeIndexDesc;
    }

    public void setCarTypeIndexDesc(String carTypeIndexDesc) {
        this.carTypeIndexDesc = carTypeIndexDesc;
    }

    public List<BookingPassengerDetailDT> getPassengerDetail() {
        return passengerDetail;
    }

    public void setPassengerDetail(List<BookingPassengerDetailDT> passengerDetail) {
        this.passengerDetail = passengerDetail;
    }

    public BookingDriverDetailDT getDriverDetail() {
        return driverDetail;
    }

    public BookingRidePickUpDT getRidePickUp() {
        return ridePickUp;
    }

    public BookingRidedropOffDT getRidedropOff() {
        return ridedropOff;
    }

    public void setDriverDetail(BookingDriverDetailDT driverDetail) {
        this.driverDetail = driverDetail;
    }

    public void setRidePickUp(BookingRidePickUpDT ridePickUp) {
        this.ridePickUp = ridePickUp;
    }

    public String getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(String routeIndex) {
        this.routeIndex = routeIndex;
    }

    public BookingRouteCostInfoDT getRouteCostInfo() {
        return routeCostInfo;
    }

    public void setRouteCostInfo(BookingRouteCostInfoDT routeCostInfo) {
        this.routeCostInfo = routeCostInfo;
    }

    public void setRidedropOff(BookingRidedropOffDT ridedropOff) {
        this.ridedropOff = ridedropOff;
    }

    public String getRouteRemarks() {
        return routeRemarks;
    }

    public void setRouteRemarks(String routeRemarks) {
        this.routeRemarks = routeRemarks;
    }
}
