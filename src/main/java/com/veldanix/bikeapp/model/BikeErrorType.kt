package com.veldanix.bikeapp.model

/**
 * Bike error type information.
 */
interface BikeErrorType {

    /**
     * Numeric identifier of the error type, with description as its text.
     */
    val id: Long
    val description: String
}
