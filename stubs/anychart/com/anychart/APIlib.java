// Stand-in for the AnyChart library (com.anychart): remembers which AnyChartView the following chart calls are for.
package com.anychart;

public class APIlib {
    private static final APIlib INSTANCE = new APIlib();
    private AnyChartView activeView;

    public static APIlib getInstance() {
        return INSTANCE;
    }

    public void setActiveAnyChartView(AnyChartView view) {
        activeView = view;
    }
}
