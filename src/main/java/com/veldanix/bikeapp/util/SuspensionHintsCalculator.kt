/*
 * Declares a contract that turns rider, track and terrain inputs plus a bike model into suspension
 * setting hints.
 */
package com.veldanix.bikeapp.util

import com.veldanix.bikeapp.model.impl.EnduroStyle
import com.veldanix.bikeapp.model.impl.RiderSkill
import com.veldanix.bikeapp.model.impl.SuspensionSettingsTrackType
import com.veldanix.bikeapp.model.impl.TerrainType
import com.veldanix.mob.resolver.datamodel.BikeModel

interface SuspensionHintsCalculator {

    /**
     * Every field is nullable, so an implementation can receive a missing skill, track, terrain,
     * style or weight as null.
     */
    data class SuspensionRecommendationInputs(
        val riderSkill: RiderSkill?,
        val trackType: SuspensionSettingsTrackType?,
        val terrainType: TerrainType?,
        val enduroStyle: EnduroStyle?,
        val weight: Double?
    )

    fun calculate(
        inputs: SuspensionRecommendationInputs,
        bikeModel: BikeModel
    ): SuspensionHintsResult
}
