/*
 * Reports an interruption with code 3 through the manager's optional callback, and does nothing
 * when it is unset.
 */
package com.renletra.profile.authentication

import com.renletra.profile.manager.AuthenticationManager

internal object CiamAuthenticationWrapperHandleMissingConsentInterruption : () -> Unit {
    override operator fun invoke() {
        AuthenticationManager.onInterruptionOccurred
        ?.invoke(3)
    }
}
