/*
 * Holds a HeaderGDT response whose JSON "body" object is read into a single MyVisitDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitDT;

public class MyVisitGDT extends HeaderGDT {
    /**
     * Starts with a fresh MyVisitDT, so the getter has an object when "body" is missing.
     */
    @Expose
    @SerializedName("body")
    private MyVisitDT myVisitDT = new MyVisitDT();

    public MyVisitDT getMyVisitDT() {
        return myVisitDT;
    }
}
