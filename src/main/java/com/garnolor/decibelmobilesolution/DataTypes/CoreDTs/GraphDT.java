/*
 * Groups one graph's type and name with a list of GraphDetailDT rows, which Gson fills from the
 * "graphDetailDataBody" JSON array. The class extends DataSupport so LitePal can store it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class GraphDT extends DataSupport {

    @Expose
    @SerializedName("GraphType")
    private String GraphType = "";

    @Expose
    @SerializedName("Graphname")
    private String Graphname = "";

    @Expose
    @SerializedName("graphDetailDataBody")
    private ArrayList<GraphDetailDT> graphDetailDTS = new ArrayList<GraphDetailDT>();

    public GraphDT() {

    }

    public GraphDT(String GraphType, String Graphname) {
        setGraphType(GraphType);
        setGraphname(Graphname);
    }

    public String getGraphType() {
        return GraphType;
    }

    public void setGraphType(String graphType) {
        GraphType = graphType;
    }

    public String getGraphname() {
        return Graphname;
    }

    public void setGraphname(String graphname) {
        Graphname = graphname;
    }

    /**
     * Returns the list object itself, not a copy, and the class has no setter, so callers add or
     * clear rows through this reference. The list starts empty rather than null.
     */
    public ArrayList<GraphDetailDT> getGraphDetailDTS() {
        return graphDetailDTS;
    }
}
