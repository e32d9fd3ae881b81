package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
 * The chart's drawing area (here just the view bounds).
 */
public class ViewPortHandler {
}
