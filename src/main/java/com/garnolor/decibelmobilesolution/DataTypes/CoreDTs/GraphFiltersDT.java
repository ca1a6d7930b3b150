/*
 * Holds one graph filter option as both a LitePal table row and a Gson-mapped object. The three
 * annotated fields bind to the JSON keys FilterIndex, FilterName and GraphIndex. GraphTypeIndex
 * has no annotation and is filled by callers through the constructor or its setter.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GraphFiltersDT extends DataSupport {

    @Expose
    @SerializedName("FilterIndex")
    private String FilterIndex = "";
    @Expose
    @SerializedName("FilterName")
    private String FilterName = "";
    @Expose
    @SerializedName("GraphIndex")
    private String GraphIndex = "";

    private String GraphTypeIndex = "";

    public GraphFiltersDT(String FilterIndex, String FilterName, String GraphIndex, String graphTypeIndex) {
        this.FilterIndex = FilterIndex;
        this.FilterName = FilterName;
        this.GraphIndex = GraphIndex;
        this.GraphTypeIndex = graphTypeIndex;
    }

    public String getGraphTypeIndex() {
        return GraphTypeIndex;
    }

    public void setGraphTypeIndex(String graphTypeIndex) {
        this.GraphTypeIndex = graphTypeIndex;
    }

    public String getFilterIndex() {
        return FilterIndex;
    }

    public void setFilterIndex(String filterIndex) {
        this.FilterIndex = filterIndex;
    }

    public String getFilterName() {
        return FilterName;
    }

    public void setFilterName(String filterName) {
        this.FilterName = filterName;
    }

    public String getGraphIndex() {
        return GraphIndex;
    }

    public void setGraphIndex(String graphID) {
        this.GraphIndex = graphID;
    }
}
