package com.veldanix.bikeapp.ui

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.veldanix.R
import com.veldanix.bikeapp.util.DisplayHelper

/**
 * ViewPagerSidePagesTransformationForPlugins implements every pages translationX to create the side page effect.
 *
 * @param activity: The activity in which the ViewPager is placed in (needed for calculations)
 */
class ViewPagerSidePagesTransformationForPlugins(activity : Activity) : ViewPager2.PageTransformer {

    var pluginCardOffset : Float = 0f

   init {
        val displayWidth = DisplayHelper.displayWidth(activity)
        val pluginCardWidth = activity.getResources().getDimension(R.dimen.plugin_carousel_card_width)

        // Starts at half the display width. A wider card reduces it by half the card width, minus
        // a quarter of the display, plus 25dp. For example, display 1080, card 700 and 25dp = 75
        // px give 540 - 155 = 385.
        pluginCardOffset = displayWidth / 2f
        if (pluginCardWidth > pluginCardOffset) {
            pluginCardOffset -= ((pluginCardWidth / 2) - (displayWidth / 4f) + DisplayHelper.dpToPx(25f))
        }
    }

    override fun transformPage(page: View, position: Float) {
        val parent = page.parent.parent
        if (parent is ViewPager2) {
            // A page at position 1 shifts left by exactly pluginCardOffset.
            page.translationX = -(pluginCardOffset * position)
        }
    }
}
