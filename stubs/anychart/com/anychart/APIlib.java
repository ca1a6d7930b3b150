// Stand-in for the AnyChart library (com.anychart): selects the AnyChartView the following chart calls are for (each view shows its own chart, so nothing is kept).
package com.anychart;

public class APIlib {
    private static final APIlib INSTANCE = new APIlib();

    public static APIlib getInstance() {
        return INSTANCE;
    }

    public void setActiveAnyChartView(AnyChartView view) {
    }
}
