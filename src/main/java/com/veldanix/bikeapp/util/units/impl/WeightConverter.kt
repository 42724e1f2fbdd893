/*
 * Converts weight measures between kilograms and pounds with a fixed factor, always returning a
 * new Measure.
 */
package com.veldanix.bikeapp.util.units.impl

import com.veldanix.bikeapp.util.units.Measure
import com.veldanix.bikeapp.util.units.UnitsConverter

class WeightConverter : UnitsConverter<WeightUnit> {

    companion object {
        private const val KG_PER_LB = 0.45359237
    }

    /**
     * Equal units return an unchanged copy; otherwise the source is taken as the other unit, so 10
     * lb to KILOGRAM gives 4.5359237.
     */
    override fun convertTo(measure: Measure<WeightUnit>, newUnit: WeightUnit): Measure<WeightUnit> =
            if(measure.unit == newUnit) {
                Measure(measure.value, measure.unit)
            } else {
                Measure(getConvertedValue(measure.value, newUnit), newUnit)
            }

    private fun getConvertedValue(value: Double, newUnit: WeightUnit) =
            when(newUnit) {
                WeightUnit.KILOGRAM -> value * KG_PER_LB
                WeightUnit.POUND    -> value / KG_PER_LB

            }
}
