package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
 * Settings of an axis.
 */
public abstract class AxisBase extends ComponentBase {
    private int labelCount = 6;
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private ValueFormatter valueFormatter;
    private float gridLineWidth = 1f;
    private int gridColor = Color.GRAY;

    public int getLabelCount() { return labelCount; }
    /**
     * Keeps any count, where the library clamps it to 2 to 25.
     */
    public void setLabelCount(int count) { this.labelCount = count; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { this.drawAxisLine = enabled; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { this.valueFormatter = f; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridLineWidth(float width) { this.gridLineWidth = width; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { this.gridColor = color; }
}
