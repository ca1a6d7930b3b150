/*
 * Remembers a status string for one ride and route pair as a LitePal row; it has no JSON mapping
 * at all.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class BookingRoutButtonStatesDT extends DataSupport {

    /**
     * The fields start as empty strings, but the constructor overwrites all three with whatever it
     * receives, including null.
     */
    private String rideIndex = "";
    private String routeIndex = "";
    private String status = "";


    public BookingRoutButtonStatesDT(String rideIndex, String routeIndex, String status) {
        this.rideIndex = rideIndex;
        this.routeIndex = routeIndex;

        this.status = status;
    }

    public String getRideIndex() {
        return rideIndex;
    }

    public void setRideIndex(String rideIndex) {
        this.rideIndex = rideIndex;
    }

    public String getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(String routeIndex) {
        this.routeIndex = routeIndex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
