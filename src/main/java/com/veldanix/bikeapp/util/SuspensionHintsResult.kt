/*
 * Collects fork and shock suspension hints, each wrapped in a CalculationResult. Every field
 * defaults to a zero value whose isCalculated flag is true, because CalculationResult defaults
 * that flag.
 */
package com.veldanix.bikeapp.util

data class SuspensionHintsResult(
    val forkCompressionClicks: CalculationResult<Int> = CalculationResult(0),
    val forkReboundClicks: CalculationResult<Int> = CalculationResult(0),
    val forkPressure: CalculationResult<Double> = CalculationResult(0.0),
    val forkHeightRings: CalculationResult<Int> = CalculationResult(0),
    val forkPreload: CalculationResult<Double> = CalculationResult(0.0),
    val shockCompressionClicks: CalculationResult<Int> = CalculationResult(0),
    val shockCompressionHsTurns: CalculationResult<Double> = CalculationResult(0.0),
    val shockReboundClicks: CalculationResult<Int> = CalculationResult(0)
)
