/*
 * Gson wrapper pairing the inherited "header" list with a "body" list of graph records.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphDT;

import java.util.ArrayList;

public class GraphGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<GraphDT> graphDTS = new ArrayList<GraphDT>();


    /**
     * Returns the live list.
     */
    public ArrayList<GraphDT> getGraphDTS() {
        return graphDTS;
    }
}
