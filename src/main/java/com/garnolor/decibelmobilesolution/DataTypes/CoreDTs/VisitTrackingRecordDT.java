/*
 * A LitePal model that stores one visit location point on the device as eight strings. Compared
 * with VisitTrackingDT, it has a single time value and lacks the device time, device detail, visit
 * location index and fence number. It carries no Gson annotations.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport lets LitePal map each private field to a column and persist or query rows
 * through the inherited methods.
 */
public class VisitTrackingRecordDT extends DataSupport {
    private String visitIndex;
    private String locationName;
    private String time;
    private String latitude;
    private String longitude;
    /**
     * Kept as text rather than boolean, so whatever form the caller supplies is exactly what gets
     * stored and returned.
     */
    private String isInFence;
    private String fenceIndex;
    private String punchInType;

    /**
     * Takes eight positional strings in this order: visit index, location name, time, latitude,
     * longitude, in-fence flag, fence index, punch-in type. This differs from VisitTrackingDT's
     * constructor, where location name comes after latitude, so copying values between the two
     * needs care.
     */
    public VisitTrackingRecordDT(String visitIndex, String locationName, String time, String latitude, String longitude, String isInFence, String fenceIndex, String punchInType) {
        this.visitIndex = visitIndex;
        this.locationName = locationName;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isInFence = isInFence;
        this.fenceIndex = fenceIndex;
        this.punchInType = punchInType;
    }

    public String getVisitIndex() {
        return visitIndex;
    }

    public void setVisitIndex(String visitIndex) {
        this.visitIndex = visitIndex;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIsInFence() {
        return isInFence;
    }

    public void setIsInFence(String isInFence) {
        this.isInFence = isInFence;
    }

    public String getFenceIndex() {
        return fenceIndex;
    }

    public void setFenceIndex(String fenceIndex) {
        this.fenceIndex = fenceIndex;
    }

    public String getPunchInType() {
        return punchInType;
    }

    public void setPunchInType(String punchInType) {
        this.punchInType = punchInType;
    }
}
