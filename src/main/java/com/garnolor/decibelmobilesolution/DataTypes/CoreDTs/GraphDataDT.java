/*
 * Holds one data point of a dashboard graph along with the labels needed to draw it: graph type,
 * column, legend, axis titles, unit, and up to seven extra values and legends. Gson fills the
 * annotated fields from JSON. Value is the only numeric field, and the rest are text. graphIndex,
 * graphTypeIndex and isEmployeeCardEnable carry no annotation and are set in code. The display
 * helpers turn stored data into ready-to-show strings: getValue formats the float, getUnitToolTip
 * maps the unit to a suffix, and getValue1 and getValue2 trim their text.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class GraphDataDT extends DataSupport {

    /**
     * Leaves every field at its initializer, which gives an empty point with blank strings and a
     * Value of 0.
     */
    public GraphDataDT() {

    }

    public GraphDataDT(ArrayList<GraphDataDT> appliedFilterList) {

    }

    /**
     * Stores graph type, column, legend, axis labels, title, graph name, graph index and graph
     * type index. Every field not
     * assigned here keeps its initializer: "" for strings, 0 for Value.
     */
    public GraphDataDT(String GraphType, String Column, String Legend, String xaxis, String yaxis, String Title, String Graphname1
            , String GraphIndex, String GraphNatureIndex, String graphTypeIndex) {

        this.GraphType = GraphType;
        this.Column = Column;
        this.Legend = Legend;
        this.xaxis = xaxis;
        this.yaxis = yaxis;
        this.Title = Title;
        this.graphname1 = Graphname1;
        this.graphIndex = GraphIndex;
        this.graphTypeIndex = graphTypeIndex;
    }

    /**
     * The JSON key here is "Graphtype" with a lower-case t, unlike the "GraphType" key in GraphDT.
     * Gson matches keys case-sensitively, so each class picks up only its own spelling.
     */
    @Expose
    @SerializedName("Graphtype")
    private String GraphType = "";

    /**
     * Filled from the "Columndesc" key, so the Java name and the JSON key differ.
     */
    @Expose
    @SerializedName("Columndesc")
    private String Column = "";

    /**
     * The only float field. Gson converts the JSON number into a float, which keeps only about
     * seven significant digits.
     */
    @Expose
    @SerializedName("Value")
    private float Value = 0;

    @Expose
    @SerializedName("Value1")
    private String Value1 = "";

    @Expose
    @SerializedName("Value2")
    private String Value2 = "";

    @Expose
    @SerializedName("Legend")
    private String Legend = "";

    @Expose
    @SerializedName("Xaxis")
    private String xaxis = "";

    @Expose
    @SerializedName("Yaxis")
    private String yaxis = "";

    @Expose
    @SerializedName("Title")
    private String Title = "";

    @Expose
    @SerializedName("Unit")
    private String unit = "";

    @Expose
    @SerializedName("Appmenuindex")
    private String AppMenuIndex = "";

    @Expose
    @SerializedName("Graphname1")
    private String graphname1 = "";

    private String graphIndex = "";

    private String graphTypeIndex = "";

    private String isEmployeeCardEnable = "";

    @Expose
    @SerializedName("Value3")
    private String Value3 = "";

    @Expose
    @SerializedName("Value4")
    private String Value4 = "";

    @Expose
    @SerializedName("Value5")
    private String Value5 = "";

    @Expose
    @SerializedName("Value6")
    private String Value6 = "";

    @Expose
    @SerializedName("Value7")
    private String Value7 = "";

    @Expose
    @SerializedName("Legend1")
    private String legend1 = "";

    @Expose
    @SerializedName("Legend2")
    private String legend2 = "";

    @Expose
    @SerializedName("Legend3")
    private String legend3 = "";

    @Expose
    @SerializedName("Legend4")
    private String legend4 = "";

    @Expose
    @SerializedName("Legend5")
    private String legend5 = "";

    @Expose
    @SerializedName("Legend6")
    private String legend6 = "";

    @Expose
    @SerializedName("Legend7")
    private String legend7 = "";

    /**
     * isEmployeeCardEnable has no JSON mapping; it is set only through its setter.
     */
    public String getIsEmployeeCardEnable() {
        return isEmployeeCardEnable;
    }

    public void setIsEmployeeCardEnable(String isEmployeeCardEnable) {
        this.isEmployeeCardEnable = isEmployeeCardEnable;
    }

    public String getValue3() {
        return Value3;
    }

    public void setValue3(String value3) {
        Value3 = value3;
    }

    public String getValue4() {
        return Value4;
    }

    public void setValue4(String value4) {
        Value4 = value4;
    }

    public String getValue5() {
        return Value5;
    }

    public void setValue5(String value5) {
        Value5 = value5;
    }

    public String getValue6() {
        return Value6;
    }

    public void setValue6(String value6) {
        Value6 = value6;
    }

    public String getValue7() {
        return Value7;
    }

    public void setValue7(String value7) {
        Value7 = value7;
    }

    public String getLegend1() {
        return legend1;
    }

    public void setLegend1(String legend1) {
        this.legend1 = legend1;
    }

    public String getLegend2() {
        return legend2;
    }

    public void setLegend2(String legend2) {
        this.legend2 = legend2;
    }

    public String getLegend3() {
        return legend3;
    }

    public void setLegend3(String legend3) {
        this.legend3 = legend3;
    }

    public String getLegend4() {
        return legend4;
    }

    public void setLegend4(String legend4) {
        this.legend4 = legend4;
    }

    public String getLegend5() {
        return legend5;
    }

    public void setLegend5(String legend5) {
        this.legend5 = legend5;
    }

    public String getLegend6() {
        return legend6;
    }

    public void setLegend6(String legend6) {
        this.legend6 = legend6;
    }

    public String getLegend7() {
        return legend7;
    }

    public void setLegend7(String legend7) {
        this.legend7 = legend7;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAppMenuIndex() {
        return AppMenuIndex;
    }

    public void setAppMenuIndex(String appMenuIndex) {
        AppMenuIndex = appMenuIndex;
    }

    public String getGraphTypeIndex() {
        return graphTypeIndex;
    }

    public void setGraphTypeIndex(String graphTypeIndex) {
        this.graphTypeIndex = graphTypeIndex;
    }

    /**
     * Formats the float through string concatenation, which uses Float.toString. So 12.5f becomes
     * "12.5" and a whole 3f becomes "3.0", never "3". Use getValueInFloat for arithmetic.
     */
    public String getValue() {
        return Value + "";
    }

    public float getValueInFloat() {
        return Value;
    }


    public void setValue(float value) {
        Value = value;
    }

    public String getGraphIndex() {
        return graphIndex;
    }

    public void setGraphIndex(String graphIndex) {
        this.graphIndex = graphIndex;
    }

    public String getGraphType() {
        return GraphType;
    }

    public void setGraphType(String graphType) {
        GraphType = graphType;
    }

    public String getColumn() {
        return Column;
    }

    public void setColumn(String column) {
        Column = column;
    }

    public String getLegend() {
        return Legend;
    }

    public void setLegend(String legend) {
        Legend = legend;
    }

    public String getXaxis() {
        return xaxis;
    }

    public void setXaxis(String xaxis) {
        this.xaxis = xaxis;
    }

    public String getYaxis() {
        return yaxis;
    }

    public void setYaxis(String yaxis) {
        this.yaxis = yaxis;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getGraphname1() {
        return graphname1;
    }

    public void setGraphname1(String graphname1) {
        this.graphname1 = graphname1;
    }

    /**
     * Returns "%" only when unit equals "percentage" ignoring case, so "Percentage" and
     * "PERCENTAGE" both give "%". Any other unit, including "percent", gives "". If unit is null,
     * equalsIgnoreCase throws NullPointerException, and the catch turns that into "".
     */
    public String getUnitToolTip() {
        try {
            if (unit.equalsIgnoreCase("percentage"))
                return "%";
            else
                return "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Trims on every read rather than on store, so " 40 " comes back as "40" while the field keeps
     * the spaces. If null was stored through setValue1, this throws NullPointerException, since
     * nothing here catches it.
     */
    public String getValue1() {
        return Value1.trim();
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    /**
     * Applies the same trim-on-read rule as getValue1, to Value2.
     */
    public String getValue2() {
        return Value2.trim();
    }

    public void setValue2(String value2) {
        Value2 = value2;
    }
}
