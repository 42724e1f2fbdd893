package com.veldanix.bikeapp.model.impl

/**
 * Enduro riding styles, with UNDEFINED declared first as ordinal zero.
 */
enum class EnduroStyle {
    UNDEFINED, CROSS_COUNTRY, CLASSIC, HARD_ENDURO
}
