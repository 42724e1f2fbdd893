package com.veldanix.bikeapp.util.units

import androidx.lifecycle.LiveData
import com.veldanix.bikeapp.model.impl.UnitSystem

/**
 * The base units are millimeter and kilogram. The current-system methods convert between those and
 * the user's chosen system.
 */
interface UnitSystemResolver {

    val currentSystemLengthUnit: MeasureUnit

    /**
     * Takes a value in the current system's unit and returns it in the base unit.
     */
    fun getBaseLength(value: Double): Double

    /**
     * @param value is a millimeter imperial or millimeter metric value
     */
    fun getCurrentSystemLength(value: Double): Double

    val currentSystemWeightUnit: MeasureUnit

    fun getBaseWeight(value: Double): Double

    /**
     * @param value is a kg imperial or kg metric value
     */
    fun getCurrentSystemWeight(value: Double): Double

    val currentSystemLive: LiveData<UnitSystem>
}
