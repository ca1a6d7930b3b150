/*
 * Holds VersionControllingDT entries parsed from the "body" key, plus the fields of HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VersionControllingDT;

import java.util.ArrayList;

public class VersionControllingGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<VersionControllingDT> versionControllingDTS = new ArrayList<>();

    /**
     * Returns the live list; with no setter, only deserialization or callers that mutate this list
     * can change it.
     */
    public ArrayList<VersionControllingDT> getVersionControllingDTS() {
        return versionControllingDTS;
    }
}
