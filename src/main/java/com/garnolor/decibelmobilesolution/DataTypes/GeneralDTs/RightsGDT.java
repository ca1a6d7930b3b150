/*
 * Binds the "body" array of a response to a list of RightsDT on top of HeaderGDT. It starts empty,
 * and callers receive the same list instance.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RightsDT;

import java.util.ArrayList;

public class RightsGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<RightsDT> rightsDTS = new ArrayList<>();

    public ArrayList<RightsDT> getRightsDTS() {
        return rightsDTS;
    }

}
