// Stand-in for the AnyChart library (com.anychart): the ScaleStackMode values the charts name (no renderer reads them).
package com.anychart.enums;

public enum ScaleStackMode {
    VALUE
}
