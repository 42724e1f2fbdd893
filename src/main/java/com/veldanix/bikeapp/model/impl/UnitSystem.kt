package com.veldanix.bikeapp.model.impl

/**
 * Choice of measurement units, either metric or imperial.
 */
enum class UnitSystem {
    METRIC, IMPERIAL
}
