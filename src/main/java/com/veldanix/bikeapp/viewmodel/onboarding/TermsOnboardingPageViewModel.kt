/*
 * Keeps the terms checkbox and the repository's acceptance flag in step. The checkbox LiveData is
 * seeded from the repository, and a forever observer writes every change back. The same LiveData
 * also serves as the next button's enabled state, so the page can advance only while the box is
 * checked. The observer is removed in onCleared.
 */
package com.veldanix.bikeapp.viewmodel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.AppSettingsRepository

/**
 * ViewModel for Terms & Conditions onboarding screen.
 */
class TermsOnboardingPageViewModel(
        appSettingsRepository: AppSettingsRepository,
        logger: Logger? = null
) : OnboardingNextButtonViewModelable() {

    private val appSettingsRepository: AppSettingsRepository = appSettingsRepository

    private val logger: Logger? = logger

    /**
     * Seeded from the repository, so an already accepted state shows as checked.
     */
    val checkBoxEnabled = MutableLiveData<Boolean>(appSettingsRepository.termsAndConditionsAccepted)

    /**
     * observeForever delivers the current value on registration, so the initial value is written
     * back once as well as every later change.
     */
    private val checkBoxObserver = Observer<Boolean> {
        appSettingsRepository.termsAndConditionsAccepted = it
    }

    /**
     * This is the same instance as checkBoxEnabled, so checking the box enables next directly.
     */
    override val nextButtonEnabled: LiveData<Boolean> = checkBoxEnabled

    override val nextButtonClicked = SingleLiveEvent<Void>()

    val termsAndConditionsButtonClicked = SingleLiveEvent<Void>()

    init {
        this.logger?.tag = javaClass.simpleName
        this.logger?.debug("init")

        checkBoxEnabled.observeForever(checkBoxObserver)
    }

    /**
     * Picks up changes made to the flag outside this ViewModel. Setting value must happen on the
     * main thread, and it also fires the observer, which writes the same value back.
     */
    fun updateCheckBoxEnabled() {
        checkBoxEnabled.value = appSettingsRepository.termsAndConditionsAccepted
    }

    override fun onNextButtonClicked() {
        logger?.verbose("onNextButtonClicked")

        nextButtonClicked.call()
    }

    fun onTermsAndConditionsButtonClicked() {
        logger?.verbose("onTermsAndConditionsButtonClicked")

        termsAndConditionsButtonClicked.call()
    }

    override fun onCleared() {
        super.onCleared()

        // observeForever is not lifecycle-bound, so without this call the observer would stay
        // registered after the ViewModel is cleared.
        checkBoxEnabled.removeObserver(checkBoxObserver)
    }
}
