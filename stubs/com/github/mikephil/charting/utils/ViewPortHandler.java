// Stand-in for MPAndroidChart (served only by JitPack, not reachable here): the chart's zoom state (the stand-in chart does not zoom, so the scale stays 1).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private float scaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;

    public float getScaleX() {
        return scaleX;
    }

    public void setMaximumScaleX(float xScale) {
        maxScaleX = xScale < 1f ? 1f : xScale;
        if (scaleX > maxScaleX) {
            scaleX = maxScaleX;
        }
    }
}
