/*
 * Defines a tagged logger with one method per Level, whose level and optional Crashlytics instance
 * can be changed at runtime.
 */
package com.veldanix.bikeapp.platform

import com.google.firebase.crashlytics.FirebaseCrashlytics

interface Logger {
    /**
     * Declared from least to most severe, so implementations can compare levels by this order.
     */
    enum class Level {
        VERBOSE, DEBUG, INFO, WARNING, ERROR
    }

    var level: Level
    var crashlytics: FirebaseCrashlytics?
    var tag: String

    fun verbose(message: String)
    fun debug(message: String)
    fun info(message: String)
    fun warning(message: String)
    fun error(message: String)
}
