/*
 * Describes one legend entry: its color, description, index, name and type. Gson maps it from JSON
 * keys and LitePal persists it as a table row. All five values are plain strings that default to
 * empty, and no accessor parses or checks them.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LegendsDT extends DataSupport {
    //Legend Color
    @Expose
    @SerializedName("LegendColor")
    private String LegendColor = "";

    //Legend Description
    @Expose
    @SerializedName("LegendDescription")
    private String LegendDescription = "";

    //Legend Index
    @Expose
    @SerializedName("LegendIndex")
    private String LegendIndex = "";

    //Legend Name
    @Expose
    @SerializedName("LegendName")
    private String LegendName = "";

    //Legend Type
    @Expose
    @SerializedName("LegendType")
    private String LegendType = "";

    /**
     * LegendType is not a parameter, so an object built here keeps its empty-string default. The
     * class has no getter or setter for it, so only reflection-based code such as Gson
     * deserialization can give it another value.
     */
    public LegendsDT(String legendColor, String legendDescription, String legendIndex, String legendName) {
        setLegendColor(legendColor);
        setLegendDescription(legendDescription);
        setLegendIndex(legendIndex);
        setLegendName(legendName);
    }

    public String getLegendColor() {
        return LegendColor;
    }

    public void setLegendColor(String legendColor) {
        LegendColor = legendColor;
    }

    public String getLegendDescription() {
        return LegendDescription;
    }

    public void setLegendDescription(String legendDescription) {
        LegendDescription = legendDescription;
    }

    public String getLegendIndex() {
        return LegendIndex;
    }

    public void setLegendIndex(String legendIndex) {
        LegendIndex = legendIndex;
    }

    public String getLegendName() {
        return LegendName;
    }

    public void setLegendName(String legendName) {
        LegendName = legendName;
    }
}
