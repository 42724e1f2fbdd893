/*
 * Plain onboarding page whose next button starts enabled and uses the default label. A tap only
 * logs and emits the next-button event, leaving navigation to observers.
 */
package com.veldanix.bikeapp.viewmodel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.platform.Logger

class OnboardingPageViewModel(
    private val logger: Logger? = null
) : OnboardingNextButtonViewModelable() {

    override val nextButtonEnabled: LiveData<Boolean> = MutableLiveData(true)
    override val nextButtonClicked: SingleLiveEvent<Void> = SingleLiveEvent()

    init {
        // The logger passed in is retagged here, before the init message is logged.
        logger?.tag = javaClass.simpleName
        logger?.debug("init")
    }

    override fun onNextButtonClicked() {

        logger?.verbose("onNextButtonClicked")

        nextButtonClicked.call()
    }
}
