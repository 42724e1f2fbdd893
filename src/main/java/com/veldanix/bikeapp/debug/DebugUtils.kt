package com.veldanix.bikeapp.debug

/**
 * Debug utils to allow injection in the app; the release build injects [DebugUtilsRelease]
 */
interface DebugUtils {
    /**
     * Nullable, so callers must handle null, which the release binding always supplies.
     */
    val preferences: DebugPreferences?
}
