/*
 * Top of a three-level tree: a graph holds columns parsed from "GraphColumninfo", and each column
 * holds its employees, so one Gson parse builds the whole tree. The graph's own index is a JSON
 * field here, while columns and employees receive theirs only through their constructors.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class AnalyticsGraphEmployeeListDT extends DataSupport {

    @SerializedName("GraphIndex")
    @Expose
    private int GraphIndex;

    @SerializedName("GraphType")
    @Expose
    private String GraphType;

    @SerializedName("GraphName")
    @Expose
    private String GraphName;

    /**
     * The key is spelled "GraphColumninfo" with a lowercase i; the list stays null if the key is
     * absent, since the constructor sets only the three scalar fields.
     */
    @SerializedName("GraphColumninfo")
    @Expose
    private ArrayList<AnalyticsGraphEmployeeColumnInfoDT> graphColumnInfoArrayList;

    /**
     * GraphType and GraphName are stored without checks; when building by hand, set the column
     * list separately through its setter.
     */
    public AnalyticsGraphEmployeeListDT(int graphIndex, String graphType, String graphName) {
        GraphIndex = graphIndex;
        GraphType = graphType;
        GraphName = graphName;
    }

    public ArrayList<AnalyticsGraphEmployeeColumnInfoDT> getGraphColumnInfoArrayList() {
        return graphColumnInfoArrayList;
    }

    public void setGraphColumnInfoArrayList(ArrayList<AnalyticsGraphEmployeeColumnInfoDT> graphColumnInfoArrayList) {
        this.graphColumnInfoArrayList = graphColumnInfoArrayList;
    }

    public int getGraphIndex() {
        return GraphIndex;
    }

    public void setGraphIndex(int graphIndex) {
        GraphIndex = graphIndex;
    }

    public String getGraphType() {
        return GraphType;
    }

    public void setGraphType(String graphType) {
        GraphType = graphType;
    }

    public String getGraphName() {
        return GraphName;
    }

    public void setGraphName(String graphName) {
        GraphName = graphName;
    }
}
