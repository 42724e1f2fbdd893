package com.veldanix.bikeapp.util

import com.google.gson.Gson
import com.veldanix.bikeapp.model.impl.EnduroStyle
import com.veldanix.bikeapp.model.impl.RiderSkill
import com.veldanix.bikeapp.model.impl.SuspensionSettingsTrackType
import com.veldanix.bikeapp.model.impl.TerrainType
import com.veldanix.bikeapp.util.impl.SuspensionHintsCalculatorImpl
import com.veldanix.mob.resolver.datamodel.BikeModel
import com.veldanix.mob.resolver.datamodel.Suspension
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The recommendation rules against the MX models' suspension data the app ships (resolver/suspension/setup/mx).
 */
class SuspensionHintsCalculatorTest {

    private val model = BikeModel().apply {
        plugins.suspensionRecommendation.suspension = Gson().fromJson(
            javaClass.getResource("/resolver/suspension/setup/mx.json")!!.readText(), Suspension::class.java)
    }
    private val calculator = SuspensionHintsCalculatorImpl()

    private fun inputs(skill: RiderSkill = RiderSkill.ADVANCED, track: SuspensionSettingsTrackType = SuspensionSettingsTrackType.MX,
                       terrain: TerrainType = TerrainType.MEDIUM, style: EnduroStyle = EnduroStyle.UNDEFINED, weight: Double? = 80.0) =
        SuspensionHintsCalculator.SuspensionRecommendationInputs(skill, track, terrain, style, weight)

    @Test
    fun withoutRiderWeightOnlyTheForkHeightIsCalculated() {
        val result = calculator.calculate(inputs(weight = null), model)
        assertFalse(result.forkCompressionClicks.isCalculated)
        assertFalse(result.forkPressure.isCalculated)
        assertFalse(result.shockCompressionHsTurns.isCalculated)
        assertTrue(result.forkHeightRings.isCalculated)
        assertEquals(5, result.forkHeightRings.value)
        // Fork preload (shock pressure) is never calculated.
        assertFalse(result.forkPreload.isCalculated)
    }

    @Test
    fun weightsOutsideThePointsAreHeldAndTheClicksClamped() {
        // 150 kg is held at the third point (+2); pro +2; sand +2: rear compression 15 + 6 = 21, clamped to 20.
        val result = calculator.calculate(inputs(skill = RiderSkill.PRO, terrain = TerrainType.SAND, weight = 150.0), model)
        assertEquals(20, result.shockCompressionClicks.value)
        assertEquals(18, result.forkCompressionClicks.value)
        assertEquals(2.5, result.shockCompressionHsTurns.value, 0.0)   // 1.5 + 0.25 (pro) + 0.25 (held) + 0.5 (sand)
    }

    @Test
    fun enduroReadsTheEnduroStyleAndIgnoresTheTerrain() {
        val noStyle = calculator.calculate(inputs(track = SuspensionSettingsTrackType.ENDURO, terrain = TerrainType.SAND), model)
        assertFalse(noStyle.forkCompressionClicks.isCalculated)
        assertFalse(noStyle.forkHeightRings.isCalculated)
        assertTrue("fork pressure has no terrain term", noStyle.forkPressure.isCalculated)
        val classic = calculator.calculate(inputs(track = SuspensionSettingsTrackType.ENDURO, terrain = TerrainType.SAND, style = EnduroStyle.CLASSIC), model)
        assertEquals(10, classic.forkCompressionClicks.value)   // 12 - 2 (enduro) + 0 (classic)
        assertEquals(5, classic.forkHeightRings.value)
    }
}
