// Stand-in for the AnyChart library (com.anychart): a linear value scale (range, ticks, stacking).
package com.anychart.scales;

import com.anychart.core.VisualBase;
import com.anychart.enums.ScaleStackMode;

public class Linear {
    private final VisualBase ticks = new VisualBase();

    public static Linear instantiate() {
        return new Linear();
    }

    public Linear minimum(double minimum) { return this; }
    public Linear maximum(double maximum) { return this; }
    public Linear ticks(String ticks) { return this; }
    public VisualBase ticks() { return ticks; }
    public Linear stackMode(ScaleStackMode mode) { return this; }
    public Linear stackMode(String mode) { return this; }
}
