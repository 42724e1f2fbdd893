/*
 * Turns chart axis values into local time strings by using each value as an index into timeStamps.
 * The caller pushes the displayed point count through forwardDisplayedDatapointCount; before the
 * first call count is 0, so the medium format is used.
 */
package com.veldanix.bikeapp.ui.adapter

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DateFormat

class TimeStampValueFormatter(
        private val timeStamps: ArrayList<Long>
): ValueFormatter() {
        var count = 0

        override fun getFormattedValue(value: Float): String {
                // The float is truncated toward zero and has to fall within 0 until
                // timeStamps.size, or the lookup throws.
                val date = timeStamps[value.toInt()]
                val sdf: DateFormat
                // Many displayed data points get the shorter time format
                sdf = when {
                        count > 300 -> {
                                DateFormat.getTimeInstance(DateFormat.SHORT)
                        }
                        else -> {
                                DateFormat.getTimeInstance(DateFormat.MEDIUM)
                        }
                }
                return sdf.format(date)
        }

        fun forwardDisplayedDatapointCount(count: Int) {
                this.count = count
        }
}
