/*
 * Wraps an error lambda as a function object; invoking it forwards the AuthenticationError
 * unchanged.
 */
package com.renletra.profile.authentication

import com.renletra.profile.models.AuthenticationError

internal class SaveProfileErrorAction(private val onError: (AuthenticationError) -> Unit) :
    (AuthenticationError) -> Unit {
    override fun invoke(it: AuthenticationError) {
        onError(it)
    }
}
