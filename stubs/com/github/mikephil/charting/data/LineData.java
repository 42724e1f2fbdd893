// Stand-in for MPAndroidChart (served only by JitPack, not reachable here): the lines of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public void addDataSet(LineDataSet d) {
        if (d != null) {
            dataSets.add(d);
        }
    }

    public boolean removeDataSet(LineDataSet d) {
        return dataSets.remove(d);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (LineDataSet d : dataSets) if (d.getEntryCount() > 0) min = Math.min(min, d.getXMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet d : dataSets) if (d.getEntryCount() > 0) max = Math.max(max, d.getXMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
