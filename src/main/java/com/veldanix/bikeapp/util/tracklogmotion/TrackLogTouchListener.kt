/*
 * Lets a single-finger drag that starts low on a LineChart, near a separate drag area, move the
 * chart's highlight to the finger. A press below handleYLimit arms dragging and lifting the finger
 * disarms it. Only move events during a drag are consumed, and the chart handles all other
 * touches.
 */
package com.veldanix.bikeapp.util.tracklogmotion

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.highlight.Highlight

class TrackLogTouchListener(
    private val lineChart: LineChart,
    private val referenceLineDragArea: View
) : View.OnTouchListener {

    private var isDragging = false
    private var previousHighlight: Highlight? = null
    private var handleYLimit = 800

    init {
        val dragAreaRect = Rect()
        referenceLineDragArea.getGlobalVisibleRect(dragAreaRect)
        val lineChartRect = Rect()
        lineChart.getGlobalVisibleRect(lineChartRect)
        // The result is a y in chart coordinates 10 px above the drag area, for example drag top
        // 1500 and chart top 700 give 790.
        handleYLimit = dragAreaRect.top - lineChartRect.top - 10
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when {
            (event.pointerCount == 1 && event.action == MotionEvent.ACTION_DOWN && event.y > handleYLimit) -> isDragging =
                true
            (event.pointerCount == 1 && event.action == MotionEvent.ACTION_UP) -> isDragging = false
        }

        return if (event.pointerCount == 1 && event.action == MotionEvent.ACTION_MOVE && isDragging) {
            val highlight = lineChart.getHighlightByTouchPoint(event.x, event.y)
            // Highlighting only on change avoids repeating highlightValue, whose true argument
            // also notifies the chart's selection listener.
            if (!highlight.equalTo(previousHighlight) || previousHighlight == null) {
                previousHighlight = highlight
                lineChart.highlightValue(highlight, true)
            }
            true
        } else false
    }
}
