/*
 * Pairs a mutable preference id with whether its consent is granted.
 */
package com.renletra.profile.models.ciam

data class CiamPreference(
    var id: String,
    val isConsentGranted: Boolean
)
