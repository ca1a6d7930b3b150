// Stand-in for the AnyChart library (com.anychart): the Orientation values the charts name (no renderer reads them).
package com.anychart.enums;

public enum Orientation {
    RIGHT
}
