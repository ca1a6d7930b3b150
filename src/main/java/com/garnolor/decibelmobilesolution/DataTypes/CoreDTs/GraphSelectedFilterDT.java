/*
 * Persists, through LitePal, a filter value chosen for a graph together with the graph's type and
 * the kind of value. All four are strings with empty defaults and no JSON mapping.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class GraphSelectedFilterDT extends DataSupport{

    private String GraphID = "";
    private String GraphType = "";
    private String FilterValue = "";
    private String FilterValueType = "";


    /**
     * The arguments come as graphID, filterValue, graphType, filterValueType, which is not the
     * field order. Callers must pass the value second and the graph type third.
     */
    public GraphSelectedFilterDT(String graphID, String filterValue, String graphType, String filterValueType){
        this.setFilterValue(filterValue);
        this.setGraphID(graphID);
        this.setGraphType(graphType);
        this.setFilterValueType(filterValueType);
    }

    public String getGraphID() {
        return GraphID;
    }

    public void setGraphID(String graphID) {
        this.GraphID = graphID;
    }

    public String getFilterValue() {
        return FilterValue;
    }

    public void setFilterValue(String filterValue) {
        this.FilterValue = filterValue;
    }

    public String getGraphType() {
        return GraphType;
    }

    public void setGraphType(String graphType) {
        this.GraphType = graphType;
    }

    public String getFilterValueType() {
        return FilterValueType;
    }

    public void setFilterValueType(String filterValueType) {
        this.FilterValueType = filterValueType;
    }
}
