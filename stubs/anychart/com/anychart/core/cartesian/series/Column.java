// Stand-in for the AnyChart library (com.anychart): a column series of a cartesian chart.
package com.anychart.core.cartesian.series;

import com.anychart.data.Mapping;

public class Column extends Base {

    public Column(Mapping mapping) {
        super(mapping);
    }
}
