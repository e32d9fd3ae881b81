package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
 * The chart's legend.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private float maxSizePercent = 0.95f;
    private LegendForm form = LegendForm.SQUARE;

    public float getMaxSizePercent() { return maxSizePercent; }
    public void setMaxSizePercent(float percent) { this.maxSizePercent = percent; }
    public LegendForm getForm() { return form; }
    public void setForm(LegendForm form) { this.form = form; }
}
