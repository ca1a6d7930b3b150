/*
 * Keeps the summary of one route as a LitePal row: car type, route index, remarks, ride index and
 * status. Only four fields are bound to JSON keys. The ride index and the status have no
 * annotations and are filled by code through the constructor or setters.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BookingRouteDetailDT extends DataSupport {


    public BookingRouteDetailDT(Integer carTypeIndex, String carTypeIndexDesc, String routeIndex, String routeRemarks,String rideIndex,String routeStatus) {
        this.carTypeIndex = carTypeIndex;
        this.carTypeIndexDesc = carTypeIndexDesc;
        this.routeIndex = routeIndex;
        // Null remarks become an empty string, so objects built here never hold null remarks. Gson
        // does not call this constructor, because the class has no no-argument constructor, and
        // setRouteRemarks does not convert either, so both paths can still leave null.
        this.routeRemarks = routeRemarks == null ? "" : routeRemarks;
        this.rideIndex = rideIndex;
        this.routeStatus = routeStatus;
    }

    /**
     * Not annotated, so it is not part of the JSON mapping here, unlike the exposed RouteStatus on
     * BookingRouteDT.
     */
    private String routeStatus;
    @Expose
    @SerializedName("CarTypeIndex")
    private Integer carTypeIndex;
    @Expose
    @SerializedName("CarTypeIndexDesc")
    private String carTypeIndexDesc;

    @Expose
    @SerializedName("RouteIndex")
    private String routeIndex;

    @Expose
    @SerializedName("RouteRemarks")
    private String routeRemarks;
    private String rideIndex;

    public String getRouteStatus() {
        return routeStatus;
    }

    public void setRouteStatus(String routeStatus) {
        this.routeStatus = routeStatus;
    }

    public String getRideIndex() {
        return rideIndex;
    }

    public void setRideIndex(String rideIndex) {
        this.rideIndex = rideIndex;
    }

    public Integer getCarTypeIndex() {
        return carTypeIndex;
    }

    public String getCarTypeIndexDesc() {
        return carTypeIndexDesc;
    }

    public String getRouteRemarks() {
        return routeRemarks;
    }

    public void setCarTypeIndex(Integer carTypeIndex) {
        this.carTypeIndex = carTypeIndex;
    }

    public void setCarTypeIndexDesc(String carTypeIndexDesc) {
        this.carTypeIndexDesc = carTypeIndexDesc;
    }

    public String getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(String routeIndex) {
        this.routeIndex = routeIndex;
    }


    public void setRouteRemarks(String routeRemarks) {
        this.routeRemarks = routeRemarks;
    }
}
