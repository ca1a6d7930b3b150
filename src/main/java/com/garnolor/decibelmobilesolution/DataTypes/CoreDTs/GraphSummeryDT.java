/*
 * Carries one summary row for a graph: a heading, up to five text values and a unit, read from
 * JSON through the Gson-annotated fields and storable through LitePal. The heading and values can
 * be set only at construction or by reflection, since their setters are private. The unit, graph
 * index and menu item can still be changed through public setters.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GraphSummeryDT extends DataSupport {
    @Expose
    @SerializedName("Heading")
    private String Heading = "";
    @Expose
    @SerializedName("Value1")
    private String Value1 = "";
    @Expose
    @SerializedName("Value2")
    private String Value2 = "";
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
    @SerializedName("Unit")
    private String Unit = "";

    private String graphIndex = "";

    private String app_menu_item = "";

    public String getApp_menu_item() {
        return app_menu_item;
    }

    public void setApp_menu_item(String app_menu_item) {
        this.app_menu_item = app_menu_item;
    }

    public String getGraphIndex() {
        return graphIndex;
    }

    public void setGraphIndex(String graphIndex) {
        this.graphIndex = graphIndex;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        this.Unit = unit;
    }

    /**
     * Fills only the heading and the five values, so graphIndex, app_menu_item and Unit keep their
     * empty defaults until their setters are called.
     */
    public GraphSummeryDT(String Heading, String value1, String value2, String value3, String value4, String value5, String GraphIndex, String graphNatureIndex, String graphTypeIndex) {
        this.setHeading(Heading);
        this.setValue1(value1);
        this.setValue2(value2);
        this.setValue3(value3);
        this.setValue4(value4);
        this.setValue5(value5);
    }

    public String getHeading() {
        return Heading;
    }

    /**
     * Private, like the other value setters, so these fields change only in the constructor or
     * when Gson or LitePal fill them by reflection.
     */
    private void setHeading(String heading) {
        this.Heading = heading;
    }

    public String getValue1() {
        return Value1;
    }

    private void setValue1(String value1) {
        this.Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    private void setValue2(String value2) {
        this.Value2 = value2;
    }

    public String getValue3() {
        return Value3;
    }

    private void setValue3(String value3) {
        this.Value3 = value3;
    }

    public String getValue4() {
        return Value4;
    }

    private void setValue4(String value4) {
        this.Value4 = value4;
    }

    public String getValue5() {
        return Value5;
    }

    private void setValue5(String value5) {
        this.Value5 = value5;
    }
}
