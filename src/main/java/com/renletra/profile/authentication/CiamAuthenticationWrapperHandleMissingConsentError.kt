/*
 * A singleton function that takes an AuthenticationError and returns Unit with no side effect.
 */
package com.renletra.profile.authentication

import com.renletra.profile.models.AuthenticationError

internal object CiamAuthenticationWrapperHandleMissingConsentError : (AuthenticationError) -> Unit {
    override operator fun invoke(it: AuthenticationError) {
        // Errors are ignored here.
    }
}
