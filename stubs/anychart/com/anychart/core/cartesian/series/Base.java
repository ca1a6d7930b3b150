// Stand-in for the AnyChart library (com.anychart): a series of a cartesian chart, the points of one Mapping under a name.
package com.anychart.core.cartesian.series;

import com.anychart.core.VisualBase;
import com.anychart.data.Mapping;

public class Base {
    private final Mapping mapping;
    private String name;
    private final VisualBase tooltip = new VisualBase(), labels = new VisualBase(), hovered = new VisualBase(), markers = new VisualBase();

    protected Base(Mapping mapping) {
        this.mapping = mapping;
    }

    public Base name(String name) { this.name = name; return this; }
    public Base fill(String fill) { return this; }
    public void fill() { }
    public Base stroke(String stroke) { return this; }
    public Base color(String color) { return this; }
    public VisualBase tooltip() { return tooltip; }
    public VisualBase labels() { return labels; }
    public VisualBase hovered() { return hovered; }
    public VisualBase markers() { return markers; }

    @Override
    public String toString() {
        return (name == null ? "" : name + "\n") + mapping;
    }
}
