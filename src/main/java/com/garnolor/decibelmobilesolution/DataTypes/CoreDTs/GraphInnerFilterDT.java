/*
 * Stores a pairing of a filter index with a graph index as a LitePal record, with no JSON mapping.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class GraphInnerFilterDT extends DataSupport {
    private String filterIndex = "";
    private String graphIndex = "";

    public GraphInnerFilterDT(String filterName, String graphIndex){
        this.filterIndex = filterName;
        this.graphIndex = graphIndex;
    }

    public String getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(String filterName) {
        this.filterIndex = filterName;
    }

    /**
     * Returns the graph index field; no separate name is stored.
     */
    public String getGraphName() {
        return graphIndex;
    }

    public void setGraphIndex(String graphName) {
        this.graphIndex = graphName;
    }
}
