// Stand-in for the AnyChart library (com.anychart): the LegendLayout values the charts name (no renderer reads them).
package com.anychart.enums;

public enum LegendLayout {
    HORIZONTAL
}
