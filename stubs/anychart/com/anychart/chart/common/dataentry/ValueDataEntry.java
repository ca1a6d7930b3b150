// Stand-in for the AnyChart library (com.anychart): a data point with an x label and a value.
package com.anychart.chart.common.dataentry;

public class ValueDataEntry extends DataEntry {

    public ValueDataEntry(String x, Number value) {
        setValue("x", x);
        setValue("value", value);
    }
}
