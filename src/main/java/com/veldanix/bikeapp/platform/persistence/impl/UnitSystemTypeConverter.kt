/*
 * Maps UnitSystem to and from its stored integer: METRIC is 0, IMPERIAL is 1.
 */
package com.veldanix.bikeapp.platform.persistence.impl

import com.veldanix.bikeapp.model.impl.UnitSystem

object UnitSystemTypeConverter {

    /**
     * Stored values other than 0 or 1 throw IllegalArgumentException.
     */
    fun storedToAppUnitSystem(dbValue: Int) = when (dbValue) {
        0 -> UnitSystem.METRIC
        1 -> UnitSystem.IMPERIAL
        else -> throw IllegalArgumentException("UnitSystem not defined")
    }

    fun appToStorageUnitSystem(unitSystem: UnitSystem) = when (unitSystem) {
        UnitSystem.METRIC -> 0
        UnitSystem.IMPERIAL -> 1
    }
}
