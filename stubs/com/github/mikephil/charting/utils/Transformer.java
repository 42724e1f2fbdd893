// Stand-in for MPAndroidChart (served only by JitPack, not reachable here): maps values to pixels in the chart's content area.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.charts.LineChart;

public class Transformer {
    private final LineChart chart;
    private final boolean left;

    public Transformer(LineChart chart, boolean left) {
        this.chart = chart;
        this.left = left;
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(chart.pixelX(x), chart.pixelY(y, left));
    }
}
