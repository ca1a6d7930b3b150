// Stand-in for the AnyChart library (com.anychart): any styled part of a chart (title, tooltip, labels, legend, markers, grid...); the settings are accepted and not drawn.
package com.anychart.core;

import com.anychart.enums.Align;
import com.anychart.enums.Anchor;
import com.anychart.enums.HoverMode;
import com.anychart.enums.LegendLayout;
import com.anychart.enums.MarkerType;
import com.anychart.enums.Position;
import com.anychart.enums.TooltipPositionMode;

public class VisualBase {
    private String format;

    public VisualBase enabled(boolean enabled) { return this; }
    public VisualBase text(String text) { return this; }
    public VisualBase format(String format) { this.format = format; return this; }
    public String format() { return format; }
    public VisualBase title() { return this; }
    public VisualBase title(boolean enabled) { return this; }
    public VisualBase titleFormat(String format) { return this; }
    public VisualBase separator(boolean enabled) { return this; }
    public VisualBase position(Position position) { return this; }
    public VisualBase position(String position) { return this; }
    public VisualBase positionMode(TooltipPositionMode mode) { return this; }
    public VisualBase displayMode(String mode) { return this; }
    public VisualBase anchor(Anchor anchor) { return this; }
    public VisualBase offsetX(double offset) { return this; }
    public VisualBase offsetY(double offset) { return this; }
    public VisualBase fontColor(String color) { return this; }
    public VisualBase fontSize(double size) { return this; }
    public VisualBase rotation(double angle) { return this; }
    public VisualBase padding(double top, double right, double bottom, double left) { return this; }
    public VisualBase itemsLayout(LegendLayout layout) { return this; }
    public VisualBase align(Align align) { return this; }
    public VisualBase fill(String color) { return this; }
    public VisualBase hoverMode(HoverMode mode) { return this; }
    public VisualBase hoverMode(String mode) { return this; }
    public VisualBase markers() { return this; }
    public VisualBase type(MarkerType type) { return this; }
    public VisualBase size(double size) { return this; }
    public VisualBase allowFractional(boolean allow) { return this; }
}
