package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
 * A vertical axis.
 */
public class YAxis extends AxisBase {
}
