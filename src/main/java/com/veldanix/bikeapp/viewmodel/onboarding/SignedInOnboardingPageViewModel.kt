/*
 * Drives the signed-in onboarding page. The next button starts disabled and becomes enabled only
 * through enableNextButton. A click raises the one-shot nextButtonClicked event, and
 * getUserFirstName reads the logged-in user from the login manager and publishes it for observers.
 */
package com.veldanix.bikeapp.viewmodel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.platform.Logger

class SignedInOnboardingPageViewModel(
        private val loginManager: LoginManager,
        logger: Logger? = null
) : OnboardingNextButtonViewModelable() {

    private val logger: Logger? = logger

    /**
     * Starts false, so the page cannot advance until enableNextButton runs.
     */
    private val mutableNextButtonEnabled = MutableLiveData<Boolean>(false)

    override val nextButtonEnabled: LiveData<Boolean> = mutableNextButtonEnabled

    override val nextButtonClicked = SingleLiveEvent<Void>()

    init {
        this.logger?.tag = javaClass.simpleName
        this.logger?.debug("init")
    }

    val userDataAvailable = MutableLiveData<UserProfile?>()

    fun enableNextButton(): Boolean {
        logger?.verbose("enableNextButton")

        // postValue hands the change to the main thread later, so the button state updates
        // asynchronously; the method itself always returns true.
        mutableNextButtonEnabled.postValue(true)

        return true
    }

    override fun onNextButtonClicked() {
        logger?.verbose("onNextButtonClicked")

        nextButtonClicked.call()
    }

    /**
     * Helper util to get the logged-in user's "first name" for the UI, and post the user to
     * [userDataAvailable] for the ViewModel's future getter users.
     */
    fun getUserFirstName(): String {
        val userProfile = loginManager.getLoggedInUser()

        // The profile is posted asynchronously, so observers of userDataAvailable receive it only
        // after this method has already returned the first name.
        userDataAvailable.postValue(userProfile)

        return userProfile.firstName
    }
}
