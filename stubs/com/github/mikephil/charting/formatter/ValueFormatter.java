// Stand-in for MPAndroidChart (served only by JitPack, not reachable here): turns axis values into label text.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
