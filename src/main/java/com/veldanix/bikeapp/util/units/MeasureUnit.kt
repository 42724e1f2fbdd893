/*
 * Gives each unit a short label string resource and a display number pattern.
 */
package com.veldanix.bikeapp.util.units

import androidx.annotation.StringRes

interface MeasureUnit {
    @get:StringRes
    val shortFormStringRes: Int
    val displayFormat: String
}
