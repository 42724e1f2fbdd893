package com.veldanix.bikeapp.model

/**
 * Minimal entry made of a numeric id and a name.
 */
interface TransportProtocolEntry {
    val id: Long
    val name: String
}
