// Stand-in for the AnyChart library (com.anychart): the HoverMode values the charts name (no renderer reads them).
package com.anychart.enums;

public enum HoverMode {
    BY_X
}
