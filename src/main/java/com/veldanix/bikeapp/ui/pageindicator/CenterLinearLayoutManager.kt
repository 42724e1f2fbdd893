/*
 * Provides a LinearLayoutManager whose programmatic smooth scrolls end with the target item
 * centred in the RecyclerView. Every smoothScrollToPosition call builds a fresh
 * CenterSmoothScroller for the target. That scroller overrides two things: the speed, which is
 * derived from screen density, and the final offset, which is computed from the centres of the
 * item and the visible box.
 */
package com.veldanix.bikeapp.ui.pageindicator

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLinearLayoutManager : LinearLayoutManager {

    companion object {
        /**
         * Time in milliseconds to scroll one inch. The larger the value, the slower the scroll.
         */
        const val MILLISECONDS_PER_INCH = 2000f
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrSet, defStyleAttr, defStyleRes)

    private class CenterSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel. For example, at 420 dpi this gives 2000 / 420, about 4.76 ms
            // per pixel.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Integer division rounds toward zero. The snapPreference argument is ignored, so
            // items are always centred rather than aligned to an edge.
            val viewWidthCenter = viewStart + (viewEnd - viewStart) / 2
            val rvWidthCenter = boxStart + (boxEnd - boxStart) / 2

            // A positive result moves content toward the end. For example, a view at 100..140
            // (centre 120) in a box 0..400 (centre 200) gives 80.
            return rvWidthCenter - viewWidthCenter
        }
    }

    /**
     * The state argument is not used. Only the target position is passed to the new scroller.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val centerSmoothScroller =
            CenterSmoothScroller(recyclerView.context).apply { targetPosition = position }
        startSmoothScroll(centerSmoothScroller)
    }
}
