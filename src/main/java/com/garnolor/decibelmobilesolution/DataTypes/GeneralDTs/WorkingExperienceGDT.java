/*
 * Maps the "body" array to WorkingExperienceDT objects alongside the fields of HeaderGDT, for
 * parsing by Gson.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.WorkingExperienceDT;

import java.util.ArrayList;

public class WorkingExperienceGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<WorkingExperienceDT> workingExperienceDTs = new ArrayList<>();

    /**
     * With no setter, callers that need to change entries edit this returned list directly.
     */
    public ArrayList<WorkingExperienceDT> getWorkingExperienceDTs() {
        return workingExperienceDTs;
    }
}
