// Stand-in for the AnyChart library (com.anychart): what every chart offers; a chart's text (toString) is what AnyChartView shows.
package com.anychart.core;

import com.anychart.chart.common.listener.ListenersInterface;

public abstract class Chart {
    private final VisualBase title = new VisualBase(), background = new VisualBase(), tooltip = new VisualBase(), legend = new VisualBase(), labels = new VisualBase();

    public VisualBase title() { return title; }
    public VisualBase title(String text) { return title.text(text); }
    public Chart title(boolean enabled) { title.enabled(enabled); return this; }
    public VisualBase background() { return background; }
    public VisualBase tooltip() { return tooltip; }
    public VisualBase legend() { return legend; }
    public VisualBase labels() { return labels; }
    public Chart animation(boolean enabled) { return this; }
    public Chart animation(boolean enabled, int duration) { return this; }
    public Chart palette(String[] colors) { return this; }

    public void setOnClickListener(ListenersInterface.OnClickListener listener) {
    }
}
