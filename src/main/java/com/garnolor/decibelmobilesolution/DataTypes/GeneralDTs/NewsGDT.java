/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of NewsDT items.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewsDT;

import java.util.ArrayList;

public class NewsGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<NewsDT> newsDTs = new ArrayList<>();

    /**
     * Returns the held list itself, so any change a caller makes shows up in this object.
     */
    public ArrayList<NewsDT> getNewsDTs() {
        return newsDTs;
    }
}
