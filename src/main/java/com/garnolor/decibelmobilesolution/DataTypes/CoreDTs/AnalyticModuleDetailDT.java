/*
 * Detail row parsed by Gson from JSON and stored through LitePal's DataSupport base. Every
 * JSON-backed field is a String, including the indexes and the employee card flag, so callers must
 * parse numbers or flags themselves. Only moduleIndex is an int and carries no annotation; the
 * caller supplies it through the constructor.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AnalyticModuleDetailDT extends DataSupport {

    /**
     * Kept as text because the field is a String; Gson reads a JSON number here into its text
     * form.
     */
    @SerializedName("AppMenuIndex")
    @Expose
    private String AppMenuIndex;

    @SerializedName("Heading")
    @Expose
    private String Heading;

    /**
     * A String rather than a boolean, so any test must match the server's exact text.
     */
    @SerializedName("IsEmployeeCardEnable")
    @Expose
    private String IsEmployeeCardEnable;

    @SerializedName("Unit")
    @Expose
    private String Unit;

    /**
     * Value1 to Value5 are five parallel text slots whose meaning this class does not fix; callers
     * interpret them.
     */
    @SerializedName("Value1")
    @Expose
    private String Value1;

    @SerializedName("Value2")
    @Expose
    private String Value2;

    @SerializedName("Value3")
    @Expose
    private String Value3;

    @SerializedName("Value4")
    @Expose
    private String Value4;

    @SerializedName("Value5")
    @Expose
    private String Value5;

    /**
     * The lowercase key "graphindex" and camel-case "nextModuleIndex" must keep the server's
     * spelling; both stay Strings.
     */
    @SerializedName("graphindex")
    @Expose
    private String graphindex;

    @SerializedName("nextModuleIndex")
    @Expose
    private String nextModuleIndex;

    /**
     * Not read from a JSON key; set by the constructor's eleventh argument.
     */
    private int moduleIndex;

    /**
     * Parameter order differs from field order: moduleIndex comes before nextModuleIndex at the
     * end, so a call ending (..., "7", 3, "9") sets graphindex "7", moduleIndex 3 and
     * nextModuleIndex "9".
     */
    public AnalyticModuleDetailDT(String appMenuIndex, String heading, String isEmployeeCardEnable, String unit, String value1, String value2, String value3, String value4, String value5, String graphindex, int moduleIndex, String nextModuleIndex) {
        AppMenuIndex = appMenuIndex;
        Heading = heading;
        IsEmployeeCardEnable = isEmployeeCardEnable;
        Unit = unit;
        Value1 = value1;
        Value2 = value2;
        Value3 = value3;
        Value4 = value4;
        Value5 = value5;
        this.graphindex = graphindex;
        this.nextModuleIndex = nextModuleIndex;
        this.moduleIndex = moduleIndex;
    }

    public String getAppMenuIndex() {
        return AppMenuIndex;
    }

    public void setAppMenuIndex(String appMenuIndex) {
        AppMenuIndex = appMenuIndex;
    }

    public String getHeading() {
        return Heading;
    }

    public void setHeading(String heading) {
        Heading = heading;
    }

    public String getIsEmployeeCardEnable() {
        return IsEmployeeCardEnable;
    }

    public void setIsEmployeeCardEnable(String isEmployeeCardEnable) {
        IsEmployeeCardEnable = isEmployeeCardEnable;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String value2) {
        Value2 = value2;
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

    public String getGraphindex() {
        return graphindex;
    }

    public void setGraphindex(String graphindex) {
        this.graphindex = graphindex;
    }

    public String getNextModuleIndex() {
        return nextModuleIndex;
    }

    public void setNextModuleIndex(String nextModuleIndex) {
        this.nextModuleIndex = nextModuleIndex;
    }

    public int getModuleIndex() {
        return moduleIndex;
    }

    public void setModuleIndex(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }
}
