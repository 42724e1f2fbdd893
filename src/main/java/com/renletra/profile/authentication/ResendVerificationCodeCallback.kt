/*
 * Adapts a Gigya callback to two plain lambdas: a successful accounts.resendVerificationCode call
 * runs successAction, and a failure passes the GigyaError to errorAction unchanged.
 */
package com.renletra.profile.authentication

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError

class ResendVerificationCodeCallback(
    private val successAction: () -> Unit,
    private val errorAction: (GigyaError) -> Unit
) :
    GigyaCallback<GigyaApiResponse>() {
    override fun onSuccess(response: GigyaApiResponse) {
        successAction()
    }

    override fun onError(error: GigyaError) {
        errorAction(error)
    }
}
