// Stand-in for the AnyChart library (com.anychart): a chart of column and line series over x and y axes.
package com.anychart.charts;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Chart;
import com.anychart.core.VisualBase;
import com.anychart.core.axes.Linear;
import com.anychart.core.cartesian.series.Base;
import com.anychart.core.cartesian.series.Column;
import com.anychart.core.cartesian.series.Line;
import com.anychart.data.Mapping;
import com.anychart.data.Set;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cartesian extends Chart {
    private final List<Base> series = new ArrayList<>();
    private final Map<Integer, Linear> xAxes = new HashMap<>(), yAxes = new HashMap<>();
    private final com.anychart.scales.Linear yScale = com.anychart.scales.Linear.instantiate();
    private final VisualBase interactivity = new VisualBase(), crosshair = new VisualBase(), grid = new VisualBase();

    public Column column(List<DataEntry> data) {
        Set set = Set.instantiate();
        set.data(data);
        return column(set.mapAs("{ x: 'x', value: 'value' }"));
    }

    public Column column(Mapping mapping) {
        Column column = new Column(mapping);
        series.add(column);
        return column;
    }

    public Line line(Mapping mapping) {
        Line line = new Line(mapping);
        series.add(line);
        return line;
    }

    private static Linear axis(Map<Integer, Linear> axes, Number index) {
        Linear axis = axes.get(index.intValue());
        if (axis == null) {
            axis = new Linear();
            axes.put(index.intValue(), axis);
        }
        return axis;
    }

    public Linear xAxis(Number index) { return axis(xAxes, index); }
    public Linear yAxis(Number index) { return axis(yAxes, index); }
    public com.anychart.scales.Linear yScale() { return yScale; }
    public VisualBase xGrid(Number index) { return grid; }
    public VisualBase yGrid(Number index) { return grid; }
    public VisualBase interactivity() { return interactivity; }
    public VisualBase crosshair() { return crosshair; }
    public Cartesian crosshair(boolean enabled) { crosshair.enabled(enabled); return this; }
    public Cartesian labels(boolean enabled) { labels().enabled(enabled); return this; }
    public Cartesian padding(double top, double right, double bottom, double left) { return this; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Base s : series) {
            sb.append(s);
        }
        return sb.toString();
    }
}
