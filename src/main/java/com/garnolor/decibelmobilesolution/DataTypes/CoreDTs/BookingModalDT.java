/*
 * Models a whole booking response as a list of header entries and a list of ride bodies, read from
 * the JSON keys header and body. It does not extend DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingModalDT {

    @SerializedName("header")
    @Expose
    private List<BookingHeaderDT> header = null;
    /**
     * The field name differs from its JSON key "body", and getBody and setBody are its accessors.
     */
    @SerializedName("body")
    @Expose
    private List<BookingRideBodyDT> bookingRideBodyDTS = null;

    /**
     * Stores the given list references as they are. Later changes the caller makes to either list
     * show through this object, and a null argument leaves the field null.
     */
    public BookingModalDT(List<BookingHeaderDT> header, List<BookingRideBodyDT> bookingRideBodyDTS) {
        super();
        this.header = header;
        this.bookingRideBodyDTS = bookingRideBodyDTS;
    }

    public List<BookingHeaderDT> getHeader() {
        return header;
    }

    public void setHeader(List<BookingHeaderDT> header) {
        this.header = header;
    }

    public List<BookingRideBodyDT> getBody() {
        return bookingRideBodyDTS;
    }

    public void setBody(List<BookingRideBodyDT> body) {
        this.bookingRideBodyDTS = body;
    }

}
