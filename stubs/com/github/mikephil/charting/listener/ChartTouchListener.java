// Stand-in for MPAndroidChart (served only by JitPack, not reachable here): the gestures a chart recognises.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture { NONE, SINGLE_TAP }
}
