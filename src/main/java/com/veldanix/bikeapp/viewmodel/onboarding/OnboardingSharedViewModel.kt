/*
 * Holds the events and state shared between onboarding pages and their host: button clicks,
 * network loss, skipping the email consent page and returning to sign-in, plus the onboarding flag
 * and login user data. It only stores them; callers fire events and observe them.
 */
package com.veldanix.bikeapp.viewmodel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.repo.AppSettingsRepository
import com.veldanix.mobsdk.login.LoginUserData

class OnboardingSharedViewModel(
    val appSettingsRepository: AppSettingsRepository
) : ViewModel(), OnboardingSharedViewModelable {

    /**
     * Starts false; it stays false until a caller sets it.
     */
    override var isOnboarding = false

    override val nextButtonClicked: SingleLiveEvent<Void> = SingleLiveEvent()

    override val termsAndConditionsButtonClicked: SingleLiveEvent<Void> = SingleLiveEvent()

    override val finishButtonClicked: SingleLiveEvent<Void> = SingleLiveEvent()

    override val networkNotAvailableEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    override var idTokenUserData: LoginUserData? = null

    /**
     * Public mutable source behind returnToSignIn. As plain MutableLiveData, unlike the
     * SingleLiveEvent fields, its last value is redelivered to each new observer.
     */
    val mutableReturnToSignIn = MutableLiveData<Void>()
    override val returnToSignIn: LiveData<Void> = mutableReturnToSignIn

    override val skipEmailConsentPage: SingleLiveEvent<Void> = SingleLiveEvent()
}
