// Stand-in for the AnyChart library (com.anychart): the Position values the charts name (no renderer reads them).
package com.anychart.enums;

public enum Position {
    CENTER_BOTTOM
}
