/*
 * Read-only summary of a heading and five values, parsed by Gson and stored through DataSupport.
 * Every setter is private, so after construction other classes can only read, though Gson still
 * writes the fields by reflection. The empty-string initializers hold only until the constructor
 * overwrites all six values, even with null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AnalyticsSummaryDT extends DataSupport {

    @SerializedName("Heading")
    @Expose
    private String Heading = "";

    @SerializedName("Value1")
    @Expose
    private String Value1 = "";

    @SerializedName("Value2")
    @Expose
    private String Value2 = "";

    @SerializedName("Value3")
    @Expose
    private String Value3 = "";

    @SerializedName("Value4")
    @Expose
    private String Value4 = "";

    @SerializedName("Value5")
    @Expose
    private String Value5 = "";

    /**
     * Each argument goes through its private setter; passing null replaces the "" default, so the
     * matching getter then returns null.
     */
    public AnalyticsSummaryDT(String Heading, String value1, String value2, String value3, String value4, String value5) {
        setHeading(Heading);
        setValue1(value1);
        setValue2(value2);
        setValue3(value3);
        setValue4(value4);
        setValue5(value5);
    }

    public String getHeading() {
        return Heading;
    }

    /**
     * Private, so code outside this class cannot change the heading after construction.
     */
    private void setHeading(String heading) {
        Heading = heading;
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

    public String getValue3() {
        return Value3;
    }

    private void setValue3(String value3) {
        Value3 = value3;
    }

    public String getValue4() {
        return Value4;
    }

    private void setValue4(String value4) {
        Value4 = value4;
    }

    public String getValue5() {
        return Value5;
    }

    private void setValue5(String value5) {
        Value5 = value5;
    }
}
