/*
 * Holds a ride's scalar details as one record: index, remarks, travel purpose and ride type, each
 * of the last two as a numeric index plus a description, and the initiator index. Gson maps it to
 * JSON, and LitePal persists it as a row through DataSupport. It carries the same scalar values as
 * BookingRideBodyDT but none of that class's nested cost, route, initiator or on-behalf objects.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BookingRideDetailDT extends DataSupport {
    /**
     * A String, while the purpose, type and initiator indexes are Integers, so matching on it is a
     * text comparison: "07" does not equal "7".
     */
    @SerializedName("RideIndex")
    @Expose
    private String rideIndex;
    @SerializedName("RideRemarks")
    @Expose
    private String rideRemarks;
    /**
     * An Integer, so an absent key leaves it null, and unboxing into an int then throws
     * NullPointerException.
     */
    @SerializedName("RideTravelPurposeIndex")
    @Expose
    private Integer rideTravelPurposeIndex;
    @SerializedName("RideTravelPurposeIndexDesc")
    @Expose
    private String rideTravelPurposeIndexDesc;
    @SerializedName("RideTypeIndex")
    @Expose
    private Integer rideTypeIndex;
    /**
     * Maps the key RideTypeIndexDes, one letter shorter than the RideTypeIndexDesc used by
     * BookingRideBodyDT. The description is lost when JSON from one class is parsed into the
     * other.
     */
    @SerializedName("RideTypeIndexDes")
    @Expose
    private String rideTypeIndexDes;
    @SerializedName("RideinitiatorIndex")
    @Expose
    private Integer rideinitiatorIndex;

    /**
     * Every argument is stored as given. Each index is paired with its description, and nothing
     * checks that a description matches its index.
     */
    public BookingRideDetailDT(String rideIndex, String rideRemarks, Integer rideTravelPurposeIndex, String rideTravelPurposeIndexDesc, Integer rideTypeIndex, String rideTypeIndexDes, Integer rideinitiatorIndex) {
        this.rideIndex = rideIndex;
        this.rideRemarks = rideRemarks;
        this.rideTravelPurposeIndex = rideTravelPurposeIndex;
        this.rideTravelPurposeIndexDesc = rideTravelPurposeIndexDesc;
        this.rideTypeIndex = rideTypeIndex;
        this.rideTypeIndexDes = rideTypeIndexDes;
        this.rideinitiatorIndex = rideinitiatorIndex;
    }

    public String getRideRemarks() {
        return rideRemarks;
    }

    public Integer getRideTravelPurposeIndex() {
        return rideTravelPurposeIndex;
    }

    public String getRideTravelPurposeIndexDesc() {
        return rideTravelPurposeIndexDesc;
    }

    public Integer getRideTypeIndex() {
        return rideTypeIndex;
    }

    public String getRideTypeIndexDes() {
        return rideTypeIndexDes;
    }

    public Integer getRideinitiatorIndex() {
        return rideinitiatorIndex;
    }

    public String getRideIndex() {
        return rideIndex;
    }

    public void setRideIndex(String rideIndex) {
        this.rideIndex = rideIndex;
    }

    public void setRideRemarks(String rideRemarks) {
        this.rideRemarks = rideRemarks;
    }

    public void setRideTravelPurposeIndex(Integer rideTravelPurposeIndex) {
        this.rideTravelPurposeIndex = rideTravelPurposeIndex;
    }

    public void setRideTravelPurposeIndexDesc(String rideTravelPurposeIndexDesc) {
        this.rideTravelPurposeIndexDesc = rideTravelPurposeIndexDesc;
    }

    public void setRideTypeIndex(Integer rideTypeIndex) {
        this.rideTypeIndex = rideTypeIndex;
    }

    public void setRideTypeIndexDes(String rideTypeIndexDes) {
        this.rideTypeIndexDes = rideTypeIndexDes;
    }

    public void setRideinitiatorIndex(Integer rideinitiatorIndex) {
        this.rideinitiatorIndex = rideinitiatorIndex;
    }
}
