/*
 * Holds the cost figures of one booked route: discount, hold hours, net charges and total charges.
 * Gson binds them to capitalised JSON keys, and LitePal stores them because the class extends
 * DataSupport. No arithmetic happens here; the values stay exactly as received, so any link
 * between net, total and discount comes from the data source or the callers.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BookingRouteCostInfoDT extends DataSupport {

    /**
     * The cost values come first and the route and ride indexes last, the reverse of the order in
     * which the fields are assigned. All six are strings, so a misplaced argument is not caught by
     * the compiler.
     */
    public BookingRouteCostInfoDT(String discount, String holdHours, String netCharges, String totalCharges ,String bookingRouteIndex, String bookingRideIndex) {
        this.bookingRouteIndex = bookingRouteIndex;
        this.bookingRideIndex = bookingRideIndex;


        this.discount = discount;
        this.holdHours = holdHours;
        this.netCharges = netCharges;
        this.totalCharges = totalCharges;

    }

    /**
     * Held as a string, so it is never checked as a number; callers must parse it and allow for
     * null.
     */
    @Expose
    @SerializedName("Discount")
    private String discount;

    @Expose
    @SerializedName("HoldHours")
    private String holdHours;


    @Expose
    @SerializedName("NetCharges")
    private String netCharges;
    @Expose
    @SerializedName("TotalCharges")
    private String totalCharges;


    /**
     * These are outside the JSON mapping and are null after parsing until set. They link this cost
     * row to its route and ride.
     */
    private String bookingRouteIndex;
    private String bookingRideIndex;

    public String getBookingRouteIndex() {
        return bookingRouteIndex;
    }

    public void setBookingRouteIndex(String bookingRouteIndex) {
        this.bookingRouteIndex = bookingRouteIndex;
    }

    public String getBookingRideIndex() {
        return bookingRideIndex;
    }

    public void setBookingRideIndex(String bookingRideIndex) {
        this.bookingRideIndex = bookingRideIndex;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getHoldHours() {
        return holdHours;
    }

    public void setHoldHours(String holdHours) {
        this.holdHours = holdHours;
    }

    public String getNetCharges() {
        return netCharges;
    }

    public void setNetCharges(String netCharges) {
        this.netCharges = netCharges;
    }

    public String getTotalCharges() {
        return totalCharges;
    }

    public void setTotalCharges(String totalCharges) {
        this.totalCharges = totalCharges;
    }
}
