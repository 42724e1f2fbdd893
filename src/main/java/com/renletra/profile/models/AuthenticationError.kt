/*
 * Holds an authentication failure as a numeric code and an optional explicit message, and turns
 * them into user-facing text through Android string resources.
 */
package com.renletra.profile.models

import android.content.Context
import com.renletra.profile.R

class AuthenticationError(
    var errorCode: Int = -1,
    private var errorMessage: String? = null
) {

    fun getErrorMessage(context: Context): String {
        // An explicit message wins; otherwise the code is mapped, so 3004 picks its own resource
        // and the default -1 falls to the generic one.
        return errorMessage ?: context.getString(mapCode(errorCode))
    }

    private fun mapCode(errorCode: Int): Int {
        return when (errorCode) {
            3001 -> R.string.profile_error_invalid_email_or_password
            3002 -> R.string.profile_reset_password_incorrect
            3003 -> R.string.profile_error_no_internet
            3004 -> R.string.profile_register_mail_taken
            3005 -> R.string.profile_reset_password_invalid_new_password
            3006 -> R.string.profile_new_password_used_before
            else -> R.string.profile_error_generic
        }
    }
}
