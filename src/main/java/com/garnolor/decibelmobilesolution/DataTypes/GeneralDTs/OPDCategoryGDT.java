/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of OPDCategoryDT entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDCategoryDT;

import java.util.ArrayList;

public class OPDCategoryGDT extends HeaderGDT {
    /**
     * Defaults to an empty list, so a missing "body" gives zero categories instead of null.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<OPDCategoryDT> opdCategoryDTS = new ArrayList<>();

    public ArrayList<OPDCategoryDT> getOpdCategoryDTS() {
        return opdCategoryDTS;
    }
}
