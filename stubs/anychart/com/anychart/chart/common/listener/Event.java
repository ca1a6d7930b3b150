// Stand-in for the AnyChart library (com.anychart): a click on a chart point, with the point's requested fields.
package com.anychart.chart.common.listener;

import java.util.Map;

public class Event {
    private final Map<String, String> data;

    public Event(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
