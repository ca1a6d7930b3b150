/*
 * Parses a reply's "body" array into label records, with the "header" list inherited from
 * HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LabelDT;

import java.util.ArrayList;

public class LabelGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<LabelDT> labelDTs = new ArrayList<LabelDT>();

    /**
     * Returns the live list.
     */
    public ArrayList<LabelDT> getLabelDTs() {
        return labelDTs;
    }


    
}
