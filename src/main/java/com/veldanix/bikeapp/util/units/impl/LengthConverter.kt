/*
 * Converts lengths between inches and millimeters at 25.4 mm per inch.
 */
package com.veldanix.bikeapp.util.units.impl

import com.veldanix.bikeapp.util.units.Measure
import com.veldanix.bikeapp.util.units.UnitsConverter

class LengthConverter : UnitsConverter<LengthUnit> {
    override fun convertTo(
            measure: Measure<LengthUnit>,
            newUnit: LengthUnit
    ): Measure<LengthUnit> {
        return when (measure.unit) {
            // A same-unit request returns early, so the converted value is never computed for it.
            newUnit -> Measure(measure.value, measure.unit)
            else -> Measure(getConvertedValue(measure.value, newUnit), newUnit)
        }
    }

    /**
     * The input is taken to be in the other unit, so 50.8 with INCH gives 2.0.
     */
    private fun getConvertedValue(value: Double, newUnit: LengthUnit): Double {
        return when (newUnit) {
            LengthUnit.INCH -> value / 25.4 // millimeters to inches
            LengthUnit.MILLIMETER -> value * 25.4 // inches to millimeters
        }
    }
}
