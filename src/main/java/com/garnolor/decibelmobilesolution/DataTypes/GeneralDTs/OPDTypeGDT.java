/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of OPDTypeDT entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDTypeDT;

import java.util.ArrayList;

public class OPDTypeGDT extends HeaderGDT {
    /**
     * Defaults to an empty list, so a missing "body" gives zero types.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<OPDTypeDT> opdTypeDTS = new ArrayList<>();

    public ArrayList<OPDTypeDT> getOpdTypeDTS() {
        return opdTypeDTS;
    }
}
