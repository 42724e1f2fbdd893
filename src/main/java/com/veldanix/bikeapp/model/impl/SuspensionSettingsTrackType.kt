package com.veldanix.bikeapp.model.impl

/**
 * Suspension track types, with UNDEFINED declared first as ordinal zero.
 */
enum class SuspensionSettingsTrackType {
    UNDEFINED, MX, ENDURO
}
