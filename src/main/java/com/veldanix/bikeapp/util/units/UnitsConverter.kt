/*
 * Converts a measure into another unit of the same unit family.
 */
package com.veldanix.bikeapp.util.units

interface UnitsConverter<T : MeasureUnit> {

    fun convertTo(measure: Measure<T>, newUnit: T): Measure<T>
}
