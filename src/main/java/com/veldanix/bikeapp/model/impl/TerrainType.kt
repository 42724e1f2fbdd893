package com.veldanix.bikeapp.model.impl

/**
 * Terrain types declared from SAND to HARD, after UNDEFINED.
 */
enum class TerrainType {
    UNDEFINED, SAND, SOFT, MEDIUM, HARD
}
