/*
 * Keeps a single string under TOKEN_KEY in private shared preferences: retainUserId writes it and
 * retrieveUserId reads it back.
 */
package com.veldanix.bikeapp.login.impl.helper

import android.content.Context.MODE_PRIVATE
import com.veldanix.bikeapp.ui.MainApplication

/**
 * Saves the token of the logged in user.
 */
object SharedPrefsHelper {
    const val AUTH_SHARED_PREF_NAME = "authSharedPref"
    const val TOKEN_KEY = "token_key"

    fun retainUserId(token: String) {
        val authPref =
            MainApplication.context.getSharedPreferences(AUTH_SHARED_PREF_NAME, MODE_PRIVATE)
        val editor = authPref.edit()
        editor.putString(TOKEN_KEY, token)
        // apply writes to disk asynchronously, but later reads in the same process already see the
        // new value.
        editor.apply()
    }

    fun retrieveUserId(): String {
        val authPref =
            MainApplication.context.getSharedPreferences(AUTH_SHARED_PREF_NAME, MODE_PRIVATE)
        // Returns an empty string when nothing has been stored.
        return authPref.getString(TOKEN_KEY, "").orEmpty()
    }
}
