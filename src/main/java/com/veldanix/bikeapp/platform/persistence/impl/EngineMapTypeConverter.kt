/*
 * Translates engine map enums to the integer codes kept in storage and back, and also builds a
 * settings fingerprint and slider offsets. The stored-to-app functions throw
 * IllegalArgumentException for any code outside their table. The app-to-storage functions use
 * exhaustive when expressions, so a new enum constant will not compile until it is given a code.
 * Each pair must stay exact inverses, because stored codes are read back through the opposite
 * function.
 */
package com.veldanix.bikeapp.platform.persistence.impl

import com.veldanix.bikeapp.model.impl.MapMode
import com.veldanix.bikeapp.model.impl.TrackCondition
import com.veldanix.bikeapp.model.impl.UserSettingsTrackType
import com.veldanix.bikeapp.model.realm.EngineMap

object EngineMapTypeConverter {

    /**
     * Example: 2 reads as CLAY and 4 throws.
     */
    fun storedToAppTrackType(dbValue: Int): UserSettingsTrackType =
            when (dbValue) {
                0 -> UserSettingsTrackType.UNDEFINED
                1 -> UserSettingsTrackType.SAND
                2 -> UserSettingsTrackType.CLAY
                3 -> UserSettingsTrackType.STONE
                else -> throw IllegalArgumentException("TrackType not defined")
            }

    fun appToStorageTrackType(trackType: UserSettingsTrackType): Int =
            when (trackType) {
                UserSettingsTrackType.UNDEFINED -> 0
                UserSettingsTrackType.SAND -> 1
                UserSettingsTrackType.CLAY -> 2
                UserSettingsTrackType.STONE -> 3
            }

    /**
     * Codes 0 to 2 are valid; for example 3 throws.
     */
    fun storedToAppTrackCondition(dbValue: Int): TrackCondition =
            when (dbValue) {
                0 -> TrackCondition.UNDEFINED
                1 -> TrackCondition.DRY
                2 -> TrackCondition.WET
                else -> throw IllegalArgumentException("TrackCondition not defined")
            }

    fun appToStorageTrackCondition(trackCondition: TrackCondition): Int =
            when (trackCondition) {
                TrackCondition.UNDEFINED -> 0
                TrackCondition.DRY -> 1
                TrackCondition.WET -> 2
            }

    /**
     * Example: 3 reads as PRO and -1 throws.
     */
    fun storedToAppMapMode(dbValue: Int): MapMode =
            when (dbValue) {
                0 -> MapMode.UNDEFINED
                1 -> MapMode.BEGINNER
                2 -> MapMode.ADVANCED
                3 -> MapMode.PRO
                else -> throw IllegalArgumentException("MapMode not defined")
            }

    fun appToStorageMapMode(mapMode: MapMode): Int =
            when (mapMode) {
                MapMode.UNDEFINED -> 0
                MapMode.BEGINNER -> 1
                MapMode.ADVANCED -> 2
                MapMode.PRO -> 3
            }

    /**
     * The result is the seven setting fields joined by commas in fixed order, so two maps with
     * equal settings give equal strings whatever their ids or device. Example: mode 2, track type
     * 1, condition 1 and positions 3, 2, 4 and 1 give "2,1,1,3,2,4,1". Reordering or adding fields
     * changes the string produced for the same map.
     */
    fun calcHash(engineMap: EngineMap): String {
        return "${engineMap.mappingMode}," +
                "${engineMap.trackType},${engineMap.trackCondition},${engineMap.engineBrakePos}," +
                "${engineMap.throttleResponsePos},${engineMap.tractionControlPos}," +
                "${engineMap.launchControlPos}"
    }

    // ---- UI helper ----

    /**
     * Maps the stored value to a 0-indexed list of positions,
     * we subtract 1 from the stored value
     *
     * Example:
     * storage = 1 -> ui = 0
     * storage = 3 -> ui = 2
     */
    fun storedToAppSliderValue(dbValue: Int): Int = dbValue - 1

    /**
     * Maps a 0-indexed list position to the stored value,
     * we add + 1 to the slider value
     *
     * Example:
     * ui = 0 -> storage = 1
     * ui = 2 -> storage = 3
     */
    fun appToStorageSliderValue(sliderValue: Int): Int = sliderValue + 1
}
