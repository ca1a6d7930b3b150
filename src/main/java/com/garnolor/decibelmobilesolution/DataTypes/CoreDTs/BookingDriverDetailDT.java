/*
 * Wraps a driver's detail body with the driver's index and vehicle number, plus two int indexes
 * named for a booking route and a booking ride. The nested BookingDriverDetailbodyDT comes from
 * the JSON key DriverDetailbody. bookingRouteIndex and bookingRideIndex carry no @SerializedName
 * or @Expose, so a Gson built to require @Expose skips them, and they are then set only through
 * the constructor or setters.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BookingDriverDetailDT extends DataSupport {
    @SerializedName("DriverDetailbody")
    @Expose
    private BookingDriverDetailbodyDT driverDetailbody;
    /**
     * This is a primitive int, so a record built without a value reads 0, which cannot be told
     * apart from a real index 0.
     */
    private int bookingRouteIndex;
    private int bookingRideIndex;
    public BookingDriverDetailbodyDT getDriverDetailbody() {
        return driverDetailbody;
    }

    /**
     * The body passed in has its own DriverVehicleNo field, separate from driverVehicleNo here.
     * Each setter changes only its own copy.
     */
    public BookingDriverDetailDT(BookingDriverDetailbodyDT driverDetailbody, Integer driverIndex, String driverVehicleNo, int bookingRouteIndex, int bookingRideIndex) {
        this.bookingRouteIndex=bookingRouteIndex;
        this.bookingRideIndex=bookingRideIndex;
        this.driverDetailbody = driverDetailbody;
        this.driverIndex = driverIndex;
        this.driverVehicleNo = driverVehicleNo;
    }

    /**
     * Boxed Integer, so it is null when the DriverIndex key is absent or when null is passed to
     * the constructor.
     */
    @SerializedName("DriverIndex")
    @Expose
    private Integer driverIndex;

    public int getBookingRouteIndex() {
        return bookingRouteIndex;
    }

    public void setBookingRouteIndex(int bookingRouteIndex) {
        this.bookingRouteIndex = bookingRouteIndex;
    }

    public void setBookingRideIndex(int bookingRideIndex) {
        this.bookingRideIndex = bookingRideIndex;
    }

    public int getBookingRideIndex() {
        return bookingRideIndex;
    }

    public void setDriverDetailbody(BookingDriverDetailbodyDT driverDetailbody) {
        this.driverDetailbody = driverDetailbody;
    }

    public Integer getDriverIndex() {
        return driverIndex;
    }

    public void setDriverIndex(Integer driverIndex) {
        this.driverIndex = driverIndex;
    }

    public String getDriverVehicleNo() {
        return driverVehicleNo;
    }

    public void setDriverVehicleNo(String driverVehicleNo) {
        this.driverVehicleNo = driverVehicleNo;
    }

    @SerializedName("DriverVehicleNo")
    @Expose
    private String driverVehicleNo;
}
