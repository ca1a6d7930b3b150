// Stand-in for the AnyChart library (com.anychart): one data point, a set of named values.
package com.anychart.chart.common.dataentry;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataEntry {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setValue(String key, Number value) {
        values.put(key, value);
    }

    public void setValue(String key, String value) {
        values.put(key, value);
    }

    /** The value stored under key, or null. */
    public Object getValue(String key) {
        return values.get(key);
    }
}
