/*
 * Backs the get-started onboarding page. Its button starts enabled, and a tap marks onboarding
 * completed in the app settings repository, then emits the next-button event.
 */
package com.veldanix.bikeapp.viewmodel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.AppSettingsRepository

class GetStartedOnboardingPageViewModel(
    private val appSettingsRepository: AppSettingsRepository,
    private val logger: Logger? = null
) : OnboardingNextButtonViewModelable(R.string.get_started_button_label) {

    override val nextButtonEnabled: LiveData<Boolean> = MutableLiveData(true)
    override val nextButtonClicked: SingleLiveEvent<Void> = SingleLiveEvent()

    init {
        // The tag is set before the first log call, so the init message already carries this
        // class's name.
        logger?.tag = javaClass.simpleName
        logger?.debug("init")
    }

    override fun onNextButtonClicked() {

        logger?.verbose("onNextButtonClicked")

        // Persisted before the event fires, so any observer reacting to the click already sees
        // onboarding as completed.
        appSettingsRepository.onboardingCompleted = true
        nextButtonClicked.call()
    }
}
