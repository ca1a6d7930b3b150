/*
 * Holds one analytics graph definition that Gson reads from JSON and that LitePal's DataSupport
 * base can save as a database row. Each exposed field reads the JSON key named in its
 * SerializedName annotation. Every flag, index and description arrives and stays as text, so
 * callers compare strings rather than booleans or numbers. The raw GraphData and SummaryGraphData
 * text sits beside a separate list of GraphDataDT points, and this class never fills that list
 * itself; it changes only through setGraphDataDTS or by adding to the list that getGraphDataDTS
 * returns.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AnalyticsSummeryGraphDT extends DataSupport {
    /**
     * Starts as an empty list. The no-argument constructor below lets Gson run field initializers,
     * so a payload without a GraphFilters key leaves this list empty instead of null. An explicit
     * JSON null still replaces it with null.
     */
    @SerializedName("GraphFilters")
    @Expose
    private List<GraphFiltersDT> graphFilters = new ArrayList<>();
    /**
     * Raw summary graph text, kept unparsed. The argument constructor does not set it, so it stays
     * null until Gson or setSummaryGraphData fills it.
     */
    @SerializedName("SummaryGraphData")
    @Expose
    private String summaryGraphData;
    /**
     * Has neither SerializedName nor Expose, so a Gson instance that requires Expose skips it in
     * both reading and writing. It is filled only through the setter or by adding to the list the
     * getter returns.
     */
    private ArrayList<GraphDataDT> graphDataDTS = new ArrayList<>();
    /**
     * Raw GraphData text, stored as received; like SummaryGraphData it is not among the argument
     * constructor's parameters.
     */
    @SerializedName("GraphData")
    @Expose
    private String graphData;

    @SerializedName("AppMenuItem")
    @Expose
    private String AppMenuItem;
    @SerializedName("ContainsXValues")
    @Expose
    private String containsXValues;
    @SerializedName("ContainsYValues")
    @Expose
    private String containsYValues;
    @SerializedName("ContainsZValues")
    @Expose
    private String containsZValues;
    /**
     * Kept as text even though it is named an index, so ordering or arithmetic needs parsing by
     * the caller; as strings, "3" sorts after "10".
     */
    @SerializedName("GraphIndex")
    @Expose
    private String graphIndex;
    @SerializedName("GraphName")
    @Expose
    private String graphName;
    @SerializedName("GraphNatureIndex")
    @Expose
    private String graphNatureIndex;
    @SerializedName("GraphTypeIndex")
    @Expose
    private String graphTypeIndex;
    /**
     * The JSON key spells ISGraph with a capital S, unlike the IsGraph keys of the X and Y legend
     * flags. Gson matches keys exactly, so the annotation must keep that spelling, and the
     * accessors follow the field as getiSGraphZAxisLegends.
     */
    @SerializedName("ISGraphZAxisLegends")
    @Expose
    private String iSGraphZAxisLegends;
    @SerializedName("IsDefaultGraph")
    @Expose
    private String isDefaultGraph;
    @SerializedName("IsGraphXAxisLegends")
    @Expose
    private String isGraphXAxisLegends;
    @SerializedName("IsGraphYAxisLegends")
    @Expose
    private String isGraphYAxisLegends;
    @SerializedName("IsSummaryGraph")
    @Expose
    private String isSummaryGraph;
    @SerializedName("NatureDescription")
    @Expose
    private String natureDescription;
    @SerializedName("ShowFilter")
    @Expose
    private String showFilter;
    @SerializedName("TypeDescription")
    @Expose
    private String typeDescription;
    @SerializedName("IsEmployeeCardEnable")
    @Expose
    private String isEmployeeCardEnable;

    /**
     * Gives Gson a real constructor to call, so the list initializers above run. Every other field
     * starts null.
     */
    public AnalyticsSummeryGraphDT() {
    }

    /**
     * Copies seventeen String values by position, so a swapped argument compiles and silently
     * lands in the wrong field. graphFilters, graphDataDTS, summaryGraphData and graphData are not
     * parameters and keep their empty lists or null.
     */
    public AnalyticsSummeryGraphDT(String appMenuItem, String containsXValues, String containsYValues, String containsZValues, String graphIndex, String graphName, String graphNatureIndex, String graphTypeIndex, String iSGraphZAxisLegends, String isDefaultGraph, String isGraphXAxisLegends, String isGraphYAxisLegends, String isSummaryGraph, String natureDescription, String showFilter, String typeDescription,String isEmployeeCardEnable) {
        AppMenuItem = appMenuItem;
        this.containsXValues = containsXValues;
        this.containsYValues = containsYValues;
        this.containsZValues = containsZValues;
        this.graphIndex = graphIndex;
        this.graphName = graphName;
        this.graphNatureIndex = graphNatureIndex;
        this.graphTypeIndex = graphTypeIndex;
        this.iSGraphZAxisLegends = iSGraphZAxisLegends;
        this.isDefaultGraph = isDefaultGraph;
        this.isGraphXAxisLegends = isGraphXAxisLegends;
        this.isGraphYAxisLegends = isGraphYAxisLegends;
        this.isSummaryGraph = isSummaryGraph;
        this.natureDescription = natureDescription;
        this.showFilter = showFilter;
        this.typeDescription = typeDescription;
        this.isEmployeeCardEnable =isEmployeeCardEnable;
    }

    public String getIsEmployeeCardEnable() {
        return isEmployeeCardEnable;
    }

    public void setIsEmployeeCardEnable(String isEmployeeCardEnable) {
        this.isEmployeeCardEnable = isEmployeeCardEnable;
    }

    public String getAppMenuItem() {
        return AppMenuItem;
    }

    public void setAppMenuItem(String appMenuItem) {
        AppMenuItem = appMenuItem;
    }

    public String getSummaryGraphData() {
        return summaryGraphData;
    }

    public void setSummaryGraphData(String summaryGraphData) {
        this.summaryGraphData = summaryGraphData;
    }

    public String getGraphData() {
        return graphData;
    }

    public void setGraphData(String graphData) {
        this.graphData = graphData;
    }

    public String getContainsXValues() {
        return containsXValues;
    }

    public void setContainsXValues(String containsXValues) {
        this.containsXValues = containsXValues;
    }

    public String getContainsYValues() {
        return containsYValues;
    }

    public void setContainsYValues(String containsYValues) {
        this.containsYValues = containsYValues;
    }

    public String getContainsZValues() {
        return containsZValues;
    }

    public void setContainsZValues(String containsZValues) {
        this.containsZValues = containsZValues;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object. It is null after
     * setGraphFilters(null) or a JSON null.
     */
    public List<GraphFiltersDT> getGraphFilters() {
        return graphFilters;
    }

    public void setGraphFilters(List<GraphFiltersDT> graphFilters) {
        this.graphFilters = graphFilters;
    }

    public String getiSGraphZAxisLegends() {
        return iSGraphZAxisLegends;
    }

    public void setiSGraphZAxisLegends(String iSGraphZAxisLegends) {
        this.iSGraphZAxisLegends = iSGraphZAxisLegends;
    }

    public String getGraphIndex() {
        return graphIndex;
    }

    public void setGraphIndex(String graphIndex) {
        this.graphIndex = graphIndex;
    }

    public String getGraphName() {
        return graphName;
    }

    public void setGraphName(String graphName) {
        this.graphName = graphName;
    }

    public String getGraphNatureIndex() {
        return graphNatureIndex;
    }

    public void setGraphNatureIndex(String graphNatureIndex) {
        this.graphNatureIndex = graphNatureIndex;
    }

    public String getGraphTypeIndex() {
        return graphTypeIndex;
    }

    public void setGraphTypeIndex(String graphTypeIndex) {
        this.graphTypeIndex = graphTypeIndex;
    }

    public String getIsDefaultGraph() {
        return isDefaultGraph;
    }

    public void setIsDefaultGraph(String isDefaultGraph) {
        this.isDefaultGraph = isDefaultGraph;
    }

    public String getIsGraphXAxisLegends() {
        return isGraphXAxisLegends;
    }

    public void setIsGraphXAxisLegends(String isGraphXAxisLegends) {
        this.isGraphXAxisLegends = isGraphXAxisLegends;
    }

    public String getIsGraphYAxisLegends() {
        return isGraphYAxisLegends;
    }

    public void setIsGraphYAxisLegends(String isGraphYAxisLegends) {
        this.isGraphYAxisLegends = isGraphYAxisLegends;
    }

    public String getIsSummaryGraph() {
        return isSummaryGraph;
    }

    public void setIsSummaryGraph(String isSummaryGraph) {
        this.isSummaryGraph = isSummaryGraph;
    }

    public String getNatureDescription() {
        return natureDescription;
    }

    public void setNatureDescription(String natureDescription) {
        this.natureDescription = natureDescription;
    }

    public String getShowFilter() {
        return showFilter;
    }

    public void setShowFilter(String showFilter) {
        this.showFilter = showFilter;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    /**
     * Returns the same list instance the field holds, so parsed points can be appended to it
     * directly without calling the setter.
     */
    public ArrayList<GraphDataDT> getGraphDataDTS() {
        return graphDataDTS;
    }

    public void setGraphDataDTS(ArrayList<GraphDataDT> graphDataDTS) {
        this.graphDataDTS = graphDataDTS;
    }
}
