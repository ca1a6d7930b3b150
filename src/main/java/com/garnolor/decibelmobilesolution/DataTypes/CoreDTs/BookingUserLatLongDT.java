/*
 * Holds a latitude, a longitude and a time string, all null until set. It carries no Gson or
 * LitePal binding.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

public class BookingUserLatLongDT {

    /**
     * Boxed Doubles keep an unset position null, and unboxing one before a null check throws.
     */
    private Double latitude = null;
    private Double longitude = null;
    private String time = null;

    public BookingUserLatLongDT() {
    }

    public BookingUserLatLongDT(Double lat, Double lon, String time) {
        this.latitude = lat;
        this.longitude = lon;
        this.time = time;
    }

    /**
     * Despite the Driver_ prefix, these accessors read and write the plain latitude and longitude
     * fields.
     */
    public void setDriver_Lat(Double driver_Lat) {
        this.latitude = driver_Lat;
    }

    public void setDriver_Longitude(Double driver_Longitude) {
        this.longitude = driver_Longitude;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Double getDriver_Lat() {
        return latitude;
    }

    public Double getDriver_Longitude() {
        return longitude;
    }

    public String getTime() {
        return time;
    }
}
