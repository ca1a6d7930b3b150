/*
 * Holds a ride's cost figures as text, read from the Discount, HoldHours, NetCharges and
 * TotalCharges JSON keys, and stores them through LitePal as a DataSupport row. The class does no
 * arithmetic, so the charges are kept exactly as received, with no check that net and total agree.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BookingRideCostInfoDT extends DataSupport {

    /**
     * Not mapped to JSON, so it is null after Gson parsing until set through the constructor or
     * setBookingRideDetailIndex, which links this cost row to a ride detail.
     */
    private String bookingRideDetailIndex;

    /**
     * A String, so any numeric use needs parsing. For example, Double.parseDouble("150.50") gives
     * 150.5, and the call throws on null or empty text.
     */
    @SerializedName("Discount")
    @Expose
    private String discount;
    @SerializedName("HoldHours")
    @Expose
    private String holdHours;
    @SerializedName("NetCharges")
    @Expose
    private String netCharges;
    @SerializedName("TotalCharges")
    @Expose
    private String totalCharges;

    public BookingRideCostInfoDT(String bookingRideDetailIndex, String discount, String holdHours, String netCharges, String totalCharges) {
        this.bookingRideDetailIndex = bookingRideDetailIndex;
        this.discount = discount;
        this.holdHours = holdHours;
        this.netCharges = netCharges;
        this.totalCharges = totalCharges;
    }

    public String getDiscount() {
        return discount;
    }

    public String getBookingRideDetailIndex() {
        return bookingRideDetailIndex;
    }

    public void setBookingRideDetailIndex(String bookingRideDetailIndex) {
        this.bookingRideDetailIndex = bookingRideDetailIndex;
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
