// Stand-in for MPAndroidChart (served only by JitPack, not reachable here): the chart description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
