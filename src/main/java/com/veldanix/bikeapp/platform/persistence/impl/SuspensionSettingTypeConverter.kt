/*
 * Converts three enums to and from the integers stored in the database: suspension track type,
 * terrain type and enduro style. Each pair of functions uses the same table in both directions,
 * with UNDEFINED stored as 0 and the other constants numbered from 1. A value that is written and
 * then read back comes out unchanged.
 */
package com.veldanix.bikeapp.platform.persistence.impl

import com.veldanix.bikeapp.model.impl.EnduroStyle
import com.veldanix.bikeapp.model.impl.SuspensionSettingsTrackType
import com.veldanix.bikeapp.model.impl.TerrainType

object SuspensionSettingTypeConverter {
    /**
     * Any stored number outside 0 to 2 throws IllegalArgumentException rather than falling back to
     * UNDEFINED.
     */
    fun storedToAppSuspensionTrackType(dbValue: Int): SuspensionSettingsTrackType {
        return when (dbValue) {
            0 -> SuspensionSettingsTrackType.UNDEFINED
            1 -> SuspensionSettingsTrackType.MX
            2 -> SuspensionSettingsTrackType.ENDURO
            else -> throw IllegalArgumentException("SuspensionSettingsTrackType not defined")
        }
    }

    /**
     * This when is exhaustive over the enum with no else branch, so adding a constant stops this
     * from compiling until that constant is given a number.
     */
    fun appToStorageSuspensionTrackType(trackType: SuspensionSettingsTrackType): Int {
        return when (trackType) {
            SuspensionSettingsTrackType.UNDEFINED -> 0
            SuspensionSettingsTrackType.MX -> 1
            SuspensionSettingsTrackType.ENDURO -> 2
        }
    }

    /**
     * A stored 3 reads back as MEDIUM; numbers outside 0 to 4 throw.
     */
    fun storedToAppTerrainType(dbValue: Int): TerrainType {
        return when (dbValue) {
            0 -> TerrainType.UNDEFINED
            1 -> TerrainType.SAND
            2 -> TerrainType.SOFT
            3 -> TerrainType.MEDIUM
            4 -> TerrainType.HARD
            else -> throw IllegalArgumentException("TerrainType not defined")
        }
    }

    fun appToStorageTerrainType(terrainType: TerrainType): Int {
        return when (terrainType) {
            TerrainType.UNDEFINED -> 0
            TerrainType.SAND -> 1
            TerrainType.SOFT -> 2
            TerrainType.MEDIUM -> 3
            TerrainType.HARD -> 4
        }
    }

    /**
     * Accepts 0 to 3; any other number throws.
     */
    fun storedToAppEnduroStyle(dbValue: Int): EnduroStyle {
        return when (dbValue) {
            0 -> EnduroStyle.UNDEFINED
            1 -> EnduroStyle.CROSS_COUNTRY
            2 -> EnduroStyle.CLASSIC
            3 -> EnduroStyle.HARD_ENDURO
            else -> throw IllegalArgumentException("EnduroStyle not defined")
        }
    }

    fun appToStorageEnduroStyle(enduroStyle: EnduroStyle): Int {
        return when (enduroStyle) {
            EnduroStyle.UNDEFINED -> 0
            EnduroStyle.CROSS_COUNTRY -> 1
            EnduroStyle.CLASSIC -> 2
            EnduroStyle.HARD_ENDURO -> 3
        }
    }
}
