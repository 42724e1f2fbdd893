/*
 * Draws a divider under each RecyclerView child and swaps in a second drawable next to activated
 * items. getItemOffsets reserves space under every item equal to the normal drawable's height, and
 * onDraw paints into that space. It draws nothing when there is no layout manager or no normal
 * drawable.
 */
package com.veldanix.bikeapp.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veldanix.bikeapp.platform.Logger
import kotlin.math.roundToInt

open class SelectableHorizontalDividerItemDecoration(
    private val logger: Logger? = null
) : RecyclerView.ItemDecoration() {

    /**
     * Drawable to be used for dividers.
     */
    var drawable: Drawable? = null

    /**
     * Drawable to be used for active divider.
     */
    var activeDrawable: Drawable? = null

    /**
     * A reused rectangle that receives each child's decorated bounds, so no allocation is made per
     * divider.
     */
    private val bounds: Rect = Rect()

    init {
        logger?.tag = javaClass.simpleName
        logger?.debug("init")
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        logger?.debug("onDraw")
        if (parent.layoutManager == null || drawable == null) {
            return
        }
        drawVerticalSelective(c, parent)
    }

    private fun drawVerticalSelective(canvas: Canvas, parent: RecyclerView) {
        logger?.info("drawVerticalSelective")

        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the dividers span only the padded area and are clipped to it. The
        // save and restore calls keep this clip from affecting later drawing.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // ViewGroup.getChildAt returns null past the last index, so for the final child only
            // its own state counts.
            val nextChild: View? = parent.getChildAt(i + 1)

            // The active drawable is used below an activated item and below the item just above
            // it. For example, with child 2 activated, children 1 and 2 use activeDrawable. If
            // activeDrawable is null, those dividers are skipped instead of being drawn with the
            // normal drawable.
            val activeReached = child?.isActivated == true || nextChild?.isActivated == true
            if (child != null) {
                if (!activeReached) {
                    drawable?.let { drawable ->
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        // Adding translationY makes the divider follow an animated child, and the
                        // divider extends upward from the bottom by the drawable's height.
                        val bottom = bounds.bottom + child.translationY.roundToInt()
                        val top = bottom - drawable.intrinsicHeight
                        drawable.setBounds(left, top, right, bottom)
                        drawable.draw(canvas)
                    }
                } else {
                    activeDrawable?.let { drawable ->
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        val bottom = bounds.bottom + child.translationY.roundToInt()
                        val top = bottom - drawable.intrinsicHeight
                        drawable.setBounds(left, top, right, bottom)
                        drawable.draw(canvas)
                    }
                }
            }
        }

        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        logger?.debug("getItemOffsets")
        if (drawable != null) {
            outRect.set(0, 0, 0, drawable!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
