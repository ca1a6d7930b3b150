/*
 * Gson holder for WorkInfoDT entries under "body", with HeaderGDT fields inherited.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.WorkInfoDT;

import java.util.ArrayList;

public class WorkInfoGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<WorkInfoDT> workInfoDTs = new ArrayList<>();

    /**
     * Getter only: the list changes through deserialization or through edits to the list returned
     * here.
     */
    public ArrayList<WorkInfoDT> getWorkInfoDTs() {
        return workInfoDTs;
    }
}
