/*
 * Writes Logger messages to Android logcat, dropping those below the configured level. When a
 * Crashlytics instance is set, it also copies warnings and errors into that instance's log.
 */
package com.veldanix.bikeapp.platform.impl

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veldanix.bikeapp.platform.Logger

class AppLogger(
    override var tag: String = "AppLogger",
    override var level: Logger.Level = Logger.Level.INFO,
    override var crashlytics: FirebaseCrashlytics?
) : Logger {

    override fun verbose(message: String) {
        log(Logger.Level.VERBOSE, message)
    }

    override fun debug(message: String) {
        log(Logger.Level.DEBUG, message)
    }

    override fun info(message: String) {
        log(Logger.Level.INFO, message)
    }

    override fun warning(message: String) {
        log(Logger.Level.WARNING, message)
    }

    override fun error(message: String) {
        log(Logger.Level.ERROR, message)
    }

    private fun log(level: Logger.Level, message: String) {
        // Enum comparison follows declaration order: with the default INFO, debug() returns here
        // while warning() passes, since WARNING is declared after INFO.
        if (level < this.level) return
        when (level) {
            Logger.Level.VERBOSE -> Log.v(tag, message)
            Logger.Level.DEBUG -> Log.d(tag, message)
            Logger.Level.INFO -> Log.i(tag, message)
            // Warnings and errors are also forwarded to Crashlytics
            Logger.Level.WARNING -> {
                Log.w(tag, message)
                // Prefixed with W/ and the tag so Crashlytics entries match the logcat line; with
                // a null crashlytics only logcat receives the message.
                crashlytics?.log("W/$tag: $message")
            }
            Logger.Level.ERROR -> {
                Log.e(tag, message)
                // Same as the warning case but with the E/ prefix.
                crashlytics?.log("E/$tag: $message")
            }
        }
    }
}
