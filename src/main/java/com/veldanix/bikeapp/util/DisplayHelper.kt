/*
 * Converts display measurements to pixels. One method reads the pixel width of the activity's
 * default display. The other scales density-independent units with the application context's
 * display metrics.
 */
package com.veldanix.bikeapp.util

import android.app.Activity
import android.util.DisplayMetrics
import android.util.TypedValue
import com.veldanix.bikeapp.ui.MainApplication

object DisplayHelper {

    fun displayWidth(activity: Activity): Int {
        val wm = activity.windowManager
        val display = wm.defaultDisplay
        // getMetrics fills this object in place, and widthPixels is read from it afterwards.
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        return metrics.widthPixels
    }

    fun dpToPx(dp: Float): Float {
        val resources = MainApplication.context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }
}
