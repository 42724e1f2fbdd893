/*
 * Bike error holding a description and a timestamp in seconds, formatted for display.
 */
package com.veldanix.bikeapp.model.impl

import java.text.DateFormat
import java.util.Date

class AppBikeError(
    val description: String,
    private val timestamp: Long
) {
    val formattedTimestamp: String
        get() {
            // Seconds times 1000 gives the milliseconds Date needs, so 5 becomes 5000.
            val date = Date(timestamp * 1000)
            val formatterDate = DateFormat.getDateInstance(DateFormat.MEDIUM)
            val formatterTime = DateFormat.getTimeInstance(DateFormat.SHORT)

            // Joins the medium locale date and the short locale time with a run of spaces.
            return formatterDate.format(date) + "          " + formatterTime.format(date)
        }
}
