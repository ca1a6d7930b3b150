// Stand-in for the AnyChart library (com.anychart): makes the charts.
package com.anychart;

import com.anychart.charts.Cartesian;
import com.anychart.charts.Pie;

public class AnyChart {

    public static Cartesian column() { return new Cartesian(); }
    public static Cartesian line() { return new Cartesian(); }
    public static Cartesian cartesian() { return new Cartesian(); }
    public static Pie pie() { return new Pie(); }
}
