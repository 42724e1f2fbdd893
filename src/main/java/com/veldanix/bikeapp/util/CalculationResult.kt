/*
 * Pairs a computed value with a flag that defaults to true.
 */
package com.veldanix.bikeapp.util

data class CalculationResult<T>(
    val value: T,
    val isCalculated: Boolean = true
)
