// Stand-in for the AnyChart library (com.anychart): a line series of a cartesian chart.
package com.anychart.core.cartesian.series;

import com.anychart.data.Mapping;

public class Line extends Base {

    public Line(Mapping mapping) {
        super(mapping);
    }
}
