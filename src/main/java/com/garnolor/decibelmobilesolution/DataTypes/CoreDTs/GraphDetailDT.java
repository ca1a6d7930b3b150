/*
 * Holds one detail row of a graph: up to three columns, three legends and three values as text,
 * plus a title, axis labels and the graph name the row belongs to. GraphDT keeps these rows in the
 * list it fills from "graphDetailDataBody". Every setter is private, so outside code can set
 * values only through the constructor, while Gson writes the annotated fields by reflection.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GraphDetailDT extends DataSupport {

    @Expose
    @SerializedName("Columns")
    private String Columns = "";

    @Expose
    @SerializedName("Columns1")
    private String Columns1 = "";

    @Expose
    @SerializedName("Columns2")
    private String Columns2 = "";

    @Expose
    @SerializedName("Legend")
    private String Legend = "";

    @Expose
    @SerializedName("Legend1")
    private String Legend1 = "";

    @Expose
    @SerializedName("Legend2")
    private String Legend2 = "";

    @Expose
    @SerializedName("Title")
    private String Title = "";

    @Expose
    @SerializedName("Value")
    private String Value = "";

    @Expose
    @SerializedName("Value1")
    private String Value1 = "";

    @Expose
    @SerializedName("Value2")
    private String Value2 = "";

    /**
     * The JSON keys here are lower-case "xaxis" and "yaxis", while GraphDataDT reads "Xaxis" and
     * "Yaxis". Gson matches keys case-sensitively, so each class picks up only its own spelling.
     */
    @Expose
    @SerializedName("xaxis")
    private String xaxis = "";

    @Expose
    @SerializedName("yaxis")
    private String yaxis = "";

    private String Graphname = "";


    /**
     * The parameters do not follow the field order: legends come as Legend2, Legend, Legend1 and
     * columns as Columns2, Columns, Columns1. So a call starting ("L2", "L0", "L1", ...) stores
     * "L0" in Legend and "L2" in Legend2. Each value is stored as given, without trimming.
     */
    public GraphDetailDT(String Legend2, String Legend, String Legend1, String Columns2, String Columns, String Columns1, String Title, String Value,
                         String Value1, String Value2, String Xaxis, String Yaxis, String Graphname) {
        setLegend2(Legend2);
        setLegend(Legend);
        setLegend1(Legend1);
        setColumns2(Columns2);
        setColumns(Columns);
        setColumns1(Columns1);
        setTitle(Title);
        setValue(Value);
        setValue1(Value1);
        setValue2(Value2);
        setXaxis(Xaxis);
        setYaxis(Yaxis);
        setGraphname(Graphname);
    }

    public String getColumns() {
        return Columns;
    }

    /**
     * Private, like every setter in this class, so once built the object has no public way to
     * change.
     */
    private void setColumns(String columns) {
        Columns = columns;
    }

    public String getColumns1() {
        return Columns1;
    }

    private void setColumns1(String columns1) {
        Columns1 = columns1;
    }

    public String getColumns2() {
        return Columns2;
    }

    private void setColumns2(String columns2) {
        Columns2 = columns2;
    }

    public String getLegend() {
        return Legend;
    }

    private void setLegend(String legend) {
        Legend = legend;
    }

    public String getLegend1() {
        return Legend1;
    }

    private void setLegend1(String legend1) {
        Legend1 = legend1;
    }

    public String getLegend2() {
        return Legend2;
    }

    private void setLegend2(String legend2) {
        Legend2 = legend2;
    }

    public String getTitle() {
        return Title;
    }

    private void setTitle(String title) {
        Title = title;
    }

    public String getValue() {
        return Value;
    }

    private void setValue(String value) {
        Value = value;
    }

    public String getValue1() {
        return Value1;
    }

    private void setValue1(String value1) {
        Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    private void setValue2(String value2) {
        Value2 = value2;
    }

    public String getXaxis() {
        return xaxis;
    }

    private void setXaxis(String xaxis) {
        this.xaxis = xaxis;
    }

    public String getYaxis() {
        return yaxis;
    }

    private void setYaxis(String yaxis) {
        this.yaxis = yaxis;
    }

    public String getGraphname() {
        return Graphname;
    }

    private void setGraphname(String graphname) {
        Graphname = graphname;
    }


}
