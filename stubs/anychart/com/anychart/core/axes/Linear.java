// Stand-in for the AnyChart library (com.anychart): an axis of a cartesian chart.
package com.anychart.core.axes;

import com.anychart.core.VisualBase;
import com.anychart.enums.Orientation;

public class Linear extends VisualBase {
    private final VisualBase labels = new VisualBase(), title = new VisualBase();

    public VisualBase labels() { return labels; }
    @Override
    public VisualBase title() { return title; }
    public VisualBase title(String text) { return title.text(text); }
    public Linear orientation(Orientation orientation) { return this; }
    public Linear scale(com.anychart.scales.Linear scale) { return this; }
}
