/*
 * Draws one dot ImageView per page of an attached ViewPager2 and styles each dot by its distance
 * from the selected page. Assigning viewPager moves the page-change callback to the new pager and
 * rebuilds the dots from its adapter's current item count. After that, page selections restyle the
 * existing dots. The count is read again only when viewPager is reassigned or updateIndicator is
 * called directly.
 */
package com.veldanix.bikeapp.ui.pageindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.veldanix.R
import kotlin.math.abs

class PageIndicator(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    /**
     * Held in a field so the same instance can be unregistered from the old pager when another is
     * assigned.
     */
    private val updateAllImages = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateAllIndicatorImages(position)
        }
    }

    var viewPager: ViewPager2? = null
        set(value) {
            // The callback is swapped only when the instance changes. Reassigning the same pager
            // still rebuilds the dots below.
            if (field != value) {
                field?.unregisterOnPageChangeCallback(updateAllImages)
                value?.registerOnPageChangeCallback(updateAllImages)
            }
            field = value

            (value?.adapter?.itemCount ?: 0).also {
                updateIndicator(it)
            }
        }

    private fun updateAllIndicatorImages(selectedPosition: Int) {
        children.toList().forEachIndexed { index, view ->
            val resourceId: Int = when (abs(selectedPosition - index)) {
                0 -> (R.drawable.dot_merged)
                1 -> (R.drawable.dot_opacity_50)
                2 -> (R.drawable.dot_opacity_20)
                3 -> (R.drawable.dot_opacity_15)
                else -> (R.drawable.dot_opacity_10)
            }
            (view as? ImageView)?.setImageResource(resourceId)
        }
    }

    fun updateIndicator(count: Int) {
        // The current page is read before the children are removed. With no pager it is -1, which
        // the range check below rejects.
        val currentPage = viewPager?.currentItem ?: -1
        removeAllViews()
        for (i in 0 until count) {
            val dotImageView = ImageView(context).apply {
                setImageResource(R.drawable.dot_opacity_50)
            }
            // Margins are set after addView because addView gives the new view its LinearLayout
            // params. Before that the cast would yield null and the margins would be skipped.
            addView(dotImageView)
            (dotImageView.layoutParams as? LayoutParams)?.marginStart =
                (resources.getDimensionPixelOffset(R.dimen.page_indicator_margin_start))
            (dotImageView.layoutParams as? LayoutParams)?.marginEnd =
                (resources.getDimensionPixelOffset(R.dimen.page_indicator_margin_end))
        }
        // If the current page is out of range, or there are no dots, every dot keeps the uniform
        // dot_opacity_50 image.
        if (childCount > 0 && currentPage < childCount && currentPage >= 0) {
            updateAllIndicatorImages(currentPage)
        }
    }

}
