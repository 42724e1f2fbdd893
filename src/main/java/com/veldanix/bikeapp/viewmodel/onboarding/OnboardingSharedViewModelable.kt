/*
 * Read-only view of the shared onboarding state. Pages can observe its events and read the flag
 * and user data without reaching the var setters or the mutable sign-in source.
 */
package com.veldanix.bikeapp.viewmodel.onboarding

import androidx.lifecycle.LiveData

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.mobsdk.login.LoginUserData

interface OnboardingSharedViewModelable {

    val nextButtonClicked: SingleLiveEvent<Void>

    val termsAndConditionsButtonClicked: SingleLiveEvent<Void>

    val networkNotAvailableEvent: SingleLiveEvent<Void>

    val finishButtonClicked: SingleLiveEvent<Void>

    val skipEmailConsentPage: SingleLiveEvent<Void>

    val returnToSignIn: LiveData<Void>

    val isOnboarding: Boolean

    val idTokenUserData: LoginUserData?
}
