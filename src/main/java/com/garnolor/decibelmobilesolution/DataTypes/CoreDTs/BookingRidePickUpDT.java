/*
 * Holds one pickup point of a booked route as Gson reads it from JSON, and extends LitePal's
 * DataSupport so it can also be stored as a local row. Only the six annotated fields are bound to
 * the capitalised JSON keys. The two index fields are filled only through the constructor or
 * setters and tie a stored pickup back to its ride and route. Every value, including the date and
 * the coordinates, stays a plain string with no parsing or checks.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BookingRidePickUpDT  extends DataSupport {

    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("CityName")
    private String cityName;
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("Latitude")
    private String latitude;
    /**
     * Kept as text exactly as received, so any caller that needs a number must parse it and handle
     * a null or malformed value itself.
     */
    @Expose
    @SerializedName("Longitude")
    private String longituted;

    @Expose
    @SerializedName("Point")
    private String point;


    /**
     * The route index and then the ride index come last, after the six JSON values. Every
     * parameter is a String, so swapping two of them still compiles and silently stores the wrong
     * value.
     */
    public BookingRidePickUpDT(String address, String cityName, String date, String latitude, String longituted, String point,String bookingRouteIndex, String bookingRideIndex) {
        this.bookingRouteIndex = bookingRouteIndex;
        this.bookingRideIndex = bookingRideIndex;
        this.address = address;
        this.cityName = cityName;
        this.date = date;
        this.latitude = latitude;
        this.longituted = longituted;
        this.point = point;
    }

    public String getBookingRouteIndex() {
        return bookingRouteIndex;
    }

    public void setBookingRouteIndex(String bookingRouteIndex) {
        this.bookingRouteIndex = bookingRouteIndex;
    }

    public void setBookingRideIndex(String bookingRideIndex) {
        this.bookingRideIndex = bookingRideIndex;
    }

    private String bookingRouteIndex;
    private String bookingRideIndex;

    public String getBookingRideIndex() {
        return bookingRideIndex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongituted() {
        return longituted;
    }

    public void setLongituted(String longituted) {
        this.longituted = longituted;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
