/*
 * Carries an attendee count together with the initiator index and group name that Gson maps from
 * JSON, as a model LitePal can persist.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GetNumberOfAttendeesDT extends DataSupport {

    @Expose
    @SerializedName("InitiatorEmployeeIndex")
    private String initiatorEmployeeIndex;

    @Expose
    @SerializedName("UniqueGroupName")
    private String UniqueGroupName;

    public String getInitiatorEmployeeIndex() {
        return initiatorEmployeeIndex;
    }

    public void setInitiatorEmployeeIndex(String initiatorEmployeeIndex) {
        this.initiatorEmployeeIndex = initiatorEmployeeIndex;
    }

    public String getUniqueGroupName() {
        return UniqueGroupName;
    }

    public void setUniqueGroupName(String uniqueGroupName) {
        UniqueGroupName = uniqueGroupName;
    }

    /**
     * Declared after the methods, which has no effect in Java. Gson reads it from the "Count" key
     * as a String.
     */
    @Expose
    @SerializedName("Count")
    private String Count;

    /**
     * Sets only Count. initiatorEmployeeIndex and UniqueGroupName have no initializer, so they
     * stay null until their setters run.
     */
    public GetNumberOfAttendeesDT(String count) {
        this.Count = count;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }
}
