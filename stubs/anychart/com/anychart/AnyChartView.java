// Stand-in for the AnyChart library (com.anychart): no chart renderer; the view shows the chart's series values as text lines.
package com.anychart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.anychart.core.Chart;

public class AnyChartView extends TextView {

    public AnyChartView(Context context) {
        this(context, null);
    }

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChart(Chart chart) {
        setText(chart == null ? "" : chart.toString());
    }
}
