/*
 * Holds a numeric value together with the unit it is expressed in.
 */
package com.veldanix.bikeapp.util.units

data class Measure<T : MeasureUnit>(
        val value: Double,
        val unit: T
)
