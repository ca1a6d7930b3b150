/*
 * Maps the JSON "body" array of a HeaderGDT-based response onto a list of ReferenceInfoDT. The
 * getter returns the live list, so edits made through it change this object.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.ReferenceInfoDT;

import java.util.ArrayList;

public class ReferenceInfoGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<ReferenceInfoDT> referenceInfoDTs=new ArrayList<>();

    public ArrayList<ReferenceInfoDT> getReferenceInfoDTs() {
        return referenceInfoDTs;
    }
}
