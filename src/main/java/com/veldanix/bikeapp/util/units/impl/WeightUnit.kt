/*
 * Defines the two weight units, each with a string resource for its short label and a display
 * format string.
 */
package com.veldanix.bikeapp.util.units.impl

import com.veldanix.R
import com.veldanix.bikeapp.util.units.MeasureUnit

enum class WeightUnit(
        override val shortFormStringRes: Int,
        override val displayFormat: String
) : MeasureUnit {

    KILOGRAM(
            R.string.units_kilogram,
            "#.##"
    ),

    POUND(
            R.string.units_pound,
            "#.##"
    )
}
