// Stand-in for the AnyChart library (com.anychart): a pie chart over one list of points.
package com.anychart.charts;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Chart;
import com.anychart.data.Mapping;
import com.anychart.data.Set;

import java.util.List;

public class Pie extends Chart {
    private Mapping data;

    public void data(List<DataEntry> data) {
        Set set = Set.instantiate();
        set.data(data);
        this.data = set.mapAs("{ x: 'x', value: 'value' }");
    }

    @Override
    public String toString() {
        return data == null ? "" : data.toString();
    }
}
