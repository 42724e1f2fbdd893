package com.veldanix.bikeapp.model.impl

/**
 * Map mode levels, with UNDEFINED declared first as ordinal zero.
 */
enum class MapMode {
    UNDEFINED, BEGINNER, ADVANCED, PRO
}
