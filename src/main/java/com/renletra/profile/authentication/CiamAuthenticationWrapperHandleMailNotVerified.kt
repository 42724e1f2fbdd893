/*
 * Accepts a GigyaError as a function value and returns without acting on it.
 */
package com.renletra.profile.authentication

import com.gigya.android.sdk.network.GigyaError

internal object CiamAuthenticationWrapperHandleMailNotVerified : (GigyaError) -> Unit {

    override operator fun invoke(error: GigyaError){
        // Errors are ignored here.
    }
}
