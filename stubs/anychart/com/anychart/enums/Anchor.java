// Stand-in for the AnyChart library (com.anychart): the Anchor values the charts name (no renderer reads them).
package com.anychart.enums;

public enum Anchor {
    CENTER_BOTTOM, LEFT_CENTER
}
