/*
 * Gson wrapper whose "body" array is read into attendee count records, next to the "header" list
 * from HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetNumberOfAttendeesDT;

import java.util.ArrayList;

public class GetNumberOfAttendeesGDT extends HeaderGDT {
    /**
     * Left as an empty list when the parsed JSON has no "body" key.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<GetNumberOfAttendeesDT> numberOfAttendeesDTS= new ArrayList<GetNumberOfAttendeesDT>();

    public ArrayList<GetNumberOfAttendeesDT> getNumberOfAttendeesDTS() {
        return numberOfAttendeesDTS;
    }
}
