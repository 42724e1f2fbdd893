/*
 * Lists the two length units. The pattern "#.##" shows inches with up to two decimals, and "#"
 * shows millimeters as whole numbers.
 */
package com.veldanix.bikeapp.util.units.impl

import androidx.annotation.StringRes
import com.veldanix.R
import com.veldanix.bikeapp.util.units.MeasureUnit

enum class LengthUnit(
        @StringRes override val shortFormStringRes: Int,
        override val displayFormat: String
) : MeasureUnit {
    INCH(R.string.units_inch, "#.##"),
    MILLIMETER(R.string.units_millimeter, "#")
}
