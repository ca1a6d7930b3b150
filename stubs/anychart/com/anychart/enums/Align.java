// Stand-in for the AnyChart library (com.anychart): the Align values the charts name (no renderer reads them).
package com.anychart.enums;

public enum Align {
    CENTER
}
