/*
 * Backs the welcome page. Its next button is always enabled, and each click clears the
 * repository's terms acceptance before raising the one-shot nextButtonClicked event.
 */
package com.veldanix.bikeapp.viewmodel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.AppSettingsRepository

/**
 * ViewModel for Welcome onboarding screen.
 */
class WelcomeOnboardingPageViewModel(
        appSettingsRepository: AppSettingsRepository,
        logger: Logger? = null
) : OnboardingNextButtonViewModelable() {

    private val appSettingsRepository: AppSettingsRepository = appSettingsRepository

    private val logger: Logger? = logger

    /**
     * Fixed at true: nothing here ever changes this value.
     */
    override val nextButtonEnabled: LiveData<Boolean> = MutableLiveData<Boolean>(true)

    override val nextButtonClicked = SingleLiveEvent<Void>()

    init {
        this.logger?.tag = javaClass.simpleName
        this.logger?.debug("init")
    }

    override fun onNextButtonClicked() {
        logger?.verbose("onNextButtonClicked")

        // Because of this reset, a TermsOnboardingPageViewModel created afterwards, or refreshed
        // through updateCheckBoxEnabled, shows the box unchecked and its next button disabled.
        appSettingsRepository.termsAndConditionsAccepted = false
        nextButtonClicked.call()
    }
}
