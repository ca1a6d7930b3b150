// Stand-in for the AnyChart library (com.anychart): a table of data points that series map fields from.
package com.anychart.data;

import com.anychart.chart.common.dataentry.DataEntry;

import java.util.ArrayList;
import java.util.List;

public class Set {
    List<? extends DataEntry> data = new ArrayList<>();

    public static Set instantiate() {
        return new Set();
    }

    public void data(List<? extends DataEntry> data) {
        this.data = data;
    }

    /** mapping is like "{ x: 'x', value: 'value2' }": the field shown as each point's value. */
    public Mapping mapAs(String mapping) {
        return new Mapping(this, mapping);
    }
}
