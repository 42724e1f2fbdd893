package com.veldanix.bikeapp.model.impl

/**
 * Rider skill levels declared from BEGINNER to PRO, after UNDEFINED.
 */
enum class RiderSkill {
    UNDEFINED, BEGINNER, ADVANCED, PRO
}
