/*
 * Orders GraphDataDT items in ascending order by value, boxing each value as a Float and using
 * Float.compareTo.
 */
package com.garnolor.decibelmobilesolution.Analytics;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphDataDT;

import java.util.Comparator;

class GraphDataComp implements Comparator<GraphDataDT> {
    @Override
    public int compare(GraphDataDT o1, GraphDataDT o2) {
        return new Float((o1).getValue()).compareTo(new Float((o2).getValue()));
    }
}
