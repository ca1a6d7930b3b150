// Stand-in for the AnyChart library (com.anychart): chart event listeners (without a renderer no point is ever clicked).
package com.anychart.chart.common.listener;

public interface ListenersInterface {

    abstract class OnClickListener {

        public OnClickListener(String[] fields) {
        }

        public abstract void onClick(Event event);
    }
}
