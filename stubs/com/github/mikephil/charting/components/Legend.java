// Stand-in for MPAndroidChart (served only by JitPack, not reachable here): the chart legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
