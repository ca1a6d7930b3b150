/*
 * Extends HeaderGDT and adds an ArrayList of BookingRideBodyDT entries read from the JSON key
 * body.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import java.util.ArrayList;

public class BookingModalGDT extends HeaderGDT {
    /**
     * Starts as an empty list, but the constructor always replaces it with its argument, so
     * passing null leaves the field null.
     */
    @SerializedName("body")
    @Expose
    private ArrayList<BookingRideBodyDT> bookingModalDTS = new ArrayList<BookingRideBodyDT>();

    public BookingModalGDT(ArrayList<BookingRideBodyDT> bookingModalDTS) {
        this.bookingModalDTS = bookingModalDTS;
    }

    /**
     *
     * @return
     * The bookingModalDTS
     */
    public ArrayList<BookingRideBodyDT> getBookingModalDTS() {
        return bookingModalDTS;
    }

    /**
     *
     * @param bookingModalDTS
     * The body
     */
    public void setBookingModalDTS(ArrayList<BookingRideBodyDT> bookingModalDTS) {


        // Replaces the list reference outright, so entries in the previous list are not merged in.
        this.bookingModalDTS = bookingModalDTS;
    }
}
