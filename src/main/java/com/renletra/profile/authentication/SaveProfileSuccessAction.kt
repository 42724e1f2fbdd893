/*
 * Wraps a no-argument lambda as a function object that just calls it.
 */
package com.renletra.profile.authentication

internal class SaveProfileSuccessAction(private val onSuccess: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onSuccess()

    }
}
