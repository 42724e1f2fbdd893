package com.veldanix.bikeapp.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPagerSidePagesTransformation implements every pages translationX to create the side page effect.
 *
 * @param pagePeekOffset: The horizontal peek offset to be set for the side pages
 */
class ViewPagerSidePagesTransformation(private val pagePeekOffset: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // The page sits inside ViewPager2's internal RecyclerView, so its grandparent is checked.
        val parent = page.parent.parent
        if (parent is ViewPager2) {
            // Moves each page toward the centre by twice the peek offset per page of distance. For
            // example, offset 20 at position 1 gives -40 px.
            page.translationX = -(pagePeekOffset * 2 * position)
        }
    }
}
