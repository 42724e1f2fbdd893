/*
 * Implements DebugUtils; preferences default to null unless a caller passes one.
 */
package com.veldanix.bikeapp.debug

class DebugUtilsRelease(override val preferences: DebugPreferences? = null) : DebugUtils
