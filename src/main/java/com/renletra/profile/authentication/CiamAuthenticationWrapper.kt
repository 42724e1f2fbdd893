package com.renletra.profile.authentication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renletra.profile.manager.AuthenticationManager

/**
 * Reacts to session broadcasts; onLoggedOut is optional, so without a handler nothing happens.
 */
internal val sessionLifecycleReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // A broadcast without an action is ignored; any other action, listed or not, reaches the
        // logout below.
        val action = intent.action ?: return
        when (action) {
            "intent_action_session_invalid" -> {
            }
            "intent_action_session_expired" -> {
            }
        }
        // Any session broadcast with an action logs the 3rd party app out
        AuthenticationManager.onLoggedOut?.invoke(context)
    }
}
