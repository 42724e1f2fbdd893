/*
 * Persists consent state in one private preferences file: a user id string and a cookie boolean.
 * Each setter writes with apply(), which saves asynchronously, and each getter reads the same
 * file, falling back to a default when the key is absent.
 */
package com.renletra.profile.utils

import android.content.Context

const val ONE_TRUST_PREFS = "OneTrustPreferences"
const val ONE_TRUST_USER_ID = "OneTrustUserId"
/**
 * Default returned for a missing user id; storing this exact string through setOneTrust also reads
 * back as not accepted.
 */
const val ONE_TRUST_NO_USER_ID = "OneTrustNoUserId"
const val ONE_TRUST_COOKIES = "OneTrustCookies"

fun isOneTrustAccepted(context: Context): Boolean {
    val prefs = context.getSharedPreferences(ONE_TRUST_PREFS, Context.MODE_PRIVATE)
    val accepted: String? = prefs.getString(ONE_TRUST_USER_ID, ONE_TRUST_NO_USER_ID)
    return accepted != ONE_TRUST_NO_USER_ID
}

fun setOneTrust(context: Context, userId: String) {
    context.getSharedPreferences(ONE_TRUST_PREFS, Context.MODE_PRIVATE).edit().apply {
        putString(ONE_TRUST_USER_ID, userId)
        apply()
    }
}

fun isOneTrustCookieAccepted(context: Context): Boolean =
    context.getSharedPreferences(ONE_TRUST_PREFS, Context.MODE_PRIVATE).getBoolean(
        ONE_TRUST_COOKIES, false)


fun setOneTrustCookie(context: Context, accepted: Boolean) {
    context.getSharedPreferences(ONE_TRUST_PREFS, Context.MODE_PRIVATE).edit().apply {
        putBoolean(ONE_TRUST_COOKIES, accepted)
        apply()
    }
}
