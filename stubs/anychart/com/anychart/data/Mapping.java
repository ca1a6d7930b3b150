// Stand-in for the AnyChart library (com.anychart): one series' view of a Set (x and value fields); its text lists the points as "x: value" lines.
package com.anychart.data;

import com.anychart.chart.common.dataentry.DataEntry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Mapping {
    private final Set set;
    private final String xField;
    private final String valueField;

    Mapping(Set set, String mapping) {
        this.set = set;
        this.xField = field(mapping, "x", "x");
        this.valueField = field(mapping, "value", "value");
    }

    private static String field(String mapping, String name, String fallback) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*:\\s*'([^']*)'").matcher(mapping == null ? "" : mapping);
        return m.find() ? m.group(1) : fallback;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (DataEntry e : set.data) {
            sb.append(e.getValue(xField)).append(": ").append(e.getValue(valueField)).append('\n');
        }
        return sb.toString();
    }
}
