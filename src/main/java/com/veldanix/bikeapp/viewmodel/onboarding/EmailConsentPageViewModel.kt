/*
 * Backs the email consent onboarding page. The next button starts enabled, labelled with the
 * accept string, and a tap logs and disables it. The checkbox state, login user data and profile
 * result are only held here, for outside code to set and observe.
 */
package com.veldanix.bikeapp.viewmodel.onboarding

import androidx.lifecycle.MutableLiveData

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.mobsdk.login.LoginUserData
import com.veldanix.mobsdk.login.ObtainProfileResult

class EmailConsentPageViewModel(
    private val loginManager: LoginManager,
    private val logger: Logger? = null
) : OnboardingNextButtonViewModelable(R.string.signup_accept) {
    var idTokenUserData: LoginUserData? = null
    /**
     * Declared var, so assigning a new instance leaves observers bound to the old one unaware.
     */
    var checkBoxEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val savedProfileEventOnboarding = MutableLiveData<ObtainProfileResult?>()
    override val nextButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    override val nextButtonClicked: SingleLiveEvent<Void> = SingleLiveEvent()
    override fun onNextButtonClicked() {
        logger?.verbose("onNextButtonClicked")

        // postValue applies false later on the main thread; nextButtonClicked is not emitted by
        // this method.
        nextButtonEnabled.postValue(false)
    }
}
