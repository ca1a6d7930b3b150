/*
 * Matches GraphSelectedFilterDT field for field but is a separate LitePal class, so its rows go to
 * their own table rather than that class's table. Nothing here is mapped to JSON.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class GraphSelectedFilterXaisDT extends DataSupport{

    private String GraphID = "";
    private String GraphType = "";
    private String FilterValue = "";
    private String FilterValueType = "";


    /**
     * The arguments come as graphID, filterValue, graphType, filterValueType, which is not the
     * field order. Callers must pass the value second and the graph type third.
     */
    public GraphSelectedFilterXaisDT(String graphID, String filterValue, String graphType, String filterValueType){
        this.setFilterValue(filterValue);
        this.setGraphID(graphID);
        this.setGraphType(graphType);
        this.setFilterValueType(filterValueType);
    }
    public String getGraphID() {
        return GraphID;
    }

    public void setGraphID(String graphID) {
        GraphID = graphID;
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
