package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
 * The chart's description label.
 */
public class Description extends ComponentBase {
}
