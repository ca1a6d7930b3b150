/*
 * Pairs the "header" list with a "body" list of job info profile records parsed by Gson.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.JobInfoDT;

import java.util.ArrayList;

public class JobInfoGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<JobInfoDT> jobInfoDTs= new ArrayList<JobInfoDT>();

    /**
     * Returns the list itself.
     */
    public ArrayList<JobInfoDT> getJobInfoDTs() {
        return jobInfoDTs;
    }

}
