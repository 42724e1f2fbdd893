/*
 * Sends a named event to Firebase Analytics, copying string parameters into a Bundle; with a null
 * analytics instance every call does nothing.
 */
package com.veldanix.bikeapp.platform.impl

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(private val analytics: FirebaseAnalytics?) {
    val UNDEFINED_VALUE = "Undefined"

    fun log(
        message: String,
        params: HashMap<String, String>?
    ) {
        // Null and empty maps both log the event with no parameters.
        if (!params.isNullOrEmpty()) {
            val bundle = Bundle()
            params.forEach {
                bundle.putString(it.key, it.value)
            }
            analytics?.logEvent(message, bundle)
        } else {
            analytics?.logEvent(message, null)
        }
    }
}
