/*
 * Declares one read-only Boolean flag, forceOnboarding, for implementers to supply.
 */
package com.veldanix.bikeapp.debug

interface DebugPreferences {
    val forceOnboarding: Boolean
}
