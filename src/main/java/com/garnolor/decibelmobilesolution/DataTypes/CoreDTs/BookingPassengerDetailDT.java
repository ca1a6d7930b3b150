/*
 * Wraps one passenger's BookingPassengerDetailsDT under the PassengerDetails JSON key, together
 * with a PassengerIndex and a RideIndex from the JSON. It adds two unannotated int indexes linking
 * the passenger to a booking route and ride, and LitePal stores all of this as a row via
 * DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BookingPassengerDetailDT extends DataSupport {
    @SerializedName("PassengerDetails")
    @Expose
    private BookingPassengerDetailsDT passengerDetails;

    /**
     * rideIndex is not a parameter, so it stays null until setRideIndex or JSON parsing fills it.
     */
    public BookingPassengerDetailDT(BookingPassengerDetailsDT passengerDetails, Integer passengerIndex, int bookingRouteIndex, int bookingRideIndex) {
        this.bookingRouteIndex = bookingRouteIndex;
        this.bookingRideIndex = bookingRideIndex;
        this.passengerDetails = passengerDetails;
        this.passengerIndex = passengerIndex;
    }

    /**
     * An Integer rather than an int, so a missing PassengerIndex key leaves it null, and unboxing
     * it into an int would then throw NullPointerException.
     */
    @SerializedName("PassengerIndex") @Expose private Integer passengerIndex;

    /**
     * These ints read 0 when never set, unlike the String versions in BookingPassengerDetailsDT,
     * which read null.
     */
    private int bookingRouteIndex, bookingRideIndex;

    @SerializedName("RideIndex")
    @Expose
    private String rideIndex;

    public String getRideIndex() {
        return rideIndex;
    }

    public void setRideIndex(String rideIndex) {
        this.rideIndex = rideIndex;
    }

    public BookingPassengerDetailsDT getPassengerDetails() {
        return passengerDetails;
    }

    public int getBookingRouteIndex() {
        return bookingRouteIndex;
    }

    public int getBookingRideIndex() {
        return bookingRideIndex;
    }

    public void setBookingRouteIndex(int bookingRouteIndex) {
        this.bookingRouteIndex = bookingRouteIndex;
    }

    public void setBookingRideIndex(int bookingRideIndex) {
        this.bookingRideIndex = bookingRideIndex;
    }

    public void setPassengerDetails(BookingPassengerDetailsDT passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public Integer getPassengerIndex() {
        return passengerIndex;
    }

    public void setPassengerIndex(Integer passengerIndex) {
        this.passengerIndex = passengerIndex;
    }
}
