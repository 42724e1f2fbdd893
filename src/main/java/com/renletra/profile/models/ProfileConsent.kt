/*
 * Pairs a consent identifier with whether the user granted it.
 */
package com.renletra.profile.models

data class ProfileConsent(
    val id: String,
    val isGranted: Boolean
)
