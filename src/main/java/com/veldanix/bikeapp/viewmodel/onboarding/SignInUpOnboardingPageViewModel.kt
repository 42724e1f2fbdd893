package com.veldanix.bikeapp.viewmodel.onboarding

import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.login.impl.LoginAttemptResult
import com.veldanix.bikeapp.platform.ConnectivityApi
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.mobsdk.login.LoginUserData
import com.renletra.profile.models.Profile

import java.util.concurrent.TimeUnit

class SignInUpOnboardingPageViewModel(
        loginManager: LoginManager,
        connectivityApi: ConnectivityApi,
        logger: Logger? = null
) : OnboardingNextButtonViewModelable() {

    private val loginManager: LoginManager = loginManager

    /**
     * Time of the last accepted login button click, used to ignore repeated clicks.
     */
    var loginButtonClickTimer = 0L

    private val mutableNetworkAvailable = MutableLiveData<Boolean>(true)

    val networkAvailable: LiveData<Boolean> = mutableNetworkAvailable

    val mutableLoginButtonsEnabled = MutableLiveData<Boolean>(true)

    val loginButtonsEnabled: LiveData<Boolean> = mutableLoginButtonsEnabled

    /**
     * 2 seconds, i.e. 2000 ms.
     */
    private val multiClickDelay = TimeUnit.SECONDS.toMillis(2)

    /**
     * Event for processing CIAM login request to backend.
     */
    val loginRequestedEvent = SingleLiveEvent<Void>()

    /**
     * Event for processing successful CIAM login to backend.
     */
    val loginSuccessEvent = SingleLiveEvent<Void>()

    /**
     * Event for processing failed CIAM login to backend.
     */
    val loginFailEvent = MutableLiveData<Int>()

    /**
     * Event for processing successful CIAM login to backend when this is the first time login.
     * Normal successful login is handled by [loginSuccessEvent].
     */
    val showEmailConsentOnboardingPage = SingleLiveEvent<LoginUserData?>()

    /**
     * Event for processing network connection not available to perform login.
     */
    val networkNotAvailableEvent = SingleLiveEvent<Void>()

    private val connectivityStateLive = connectivityApi.getNetworkStateLive()

    /**
     * Connectivity change observer, posting the network availability to [mutableNetworkAvailable].
     */
    private val connectivityObserver = Observer<ConnectivityApi.NetworkState> {
        // Any state other than AVAILABLE counts as unavailable. postValue lets the callback run on
        // any thread; the value is applied later on the main thread.
        mutableNetworkAvailable.postValue(it == ConnectivityApi.NetworkState.AVAILABLE)
    }

    private val loginResultEvent = MutableLiveData<LoginAttemptResult>()

    /**
     * Login result observer. The various results are dispatched to post updates for various
     * state livedata objects.
     */
    private val loginResultObserver = Observer<LoginAttemptResult> {
        logger?.verbose("handleLoginAttempt returned: ${it.javaClass.name}")

        when (it) {
            is LoginAttemptResult.INTERNAL_ERROR -> {
                // Both this and NO_CONSUMER_ID_ERROR show the same message and re-enable the
                // buttons so the user can retry.
                loginFailEvent.postValue(R.string.invalid_consumer_login)
                mutableLoginButtonsEnabled.postValue(true)
            }

            is LoginAttemptResult.NO_CONSUMER_ID_ERROR -> {
                loginFailEvent.postValue(R.string.invalid_consumer_login)
                mutableLoginButtonsEnabled.postValue(true)
            }

            is LoginAttemptResult.BACKEND_HTTP_ERROR -> {
                loginFailEvent.postValue(R.string.http_error_code_received)
                Toast.makeText(MainApplication.context, "HTTP ${it.code}", Toast.LENGTH_LONG)
                        .show()
                mutableLoginButtonsEnabled.postValue(true)
            }

            is LoginAttemptResult.SUCCESS_FIRST_TIME_LOGIN -> {
                // A first-time login does not fire loginSuccessEvent and leaves the buttons
                // disabled.
                showEmailConsentOnboardingPage.postValue(it.userProfile)
            }

            is LoginAttemptResult.SUCCESS -> {
                // Login buttons stay disabled after a successful login
                mutableLoginButtonsEnabled.postValue(false)
                loginSuccessEvent.postCall()
            }
        }
    }

    init {
        logger?.tag = javaClass.simpleName
        logger?.debug("init")
        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it.
        connectivityStateLive.observeForever(connectivityObserver)

        // this page has the next button hidden
        nextButtonVisibility.value = View.GONE
    }

    /**
     * Clicks within [multiClickDelay] of the last accepted click are ignored to prevent repeated
     * login requests.
     */
    fun onLoginButtonClicked() {
        // The timer starts at 0, so the first click always passes. Example: an accepted click at
        // 10000 ms ignores a click at 11500 (1500 < 2000) but accepts one at 12000.
        if ((System.currentTimeMillis() - loginButtonClickTimer) < multiClickDelay) {
            return
        }

        loginButtonClickTimer = System.currentTimeMillis()

        // The buttons are disabled before the network check, so both the offline return and the
        // request path leave them disabled. Only the error results re-enable them.
        mutableLoginButtonsEnabled.postValue(false)

        // Only an explicit false blocks the request; null is treated like available.
        if (networkAvailable.value == false) {
            networkNotAvailableEvent.call()
            return
        }

        loginRequestedEvent.call()
    }

    /**
     * Called on successful CIAM profile request.
     */
    fun onCiamRequestResult(profile: Profile) {
        // start observing the login result before handing the profile to the login manager
        loginResultEvent.observeForever(loginResultObserver)

        // Later calls register the same observer again, which LiveData ignores, so each result is
        // dispatched once.
        loginManager.setCiamLoginData(profile, loginResultEvent)
    }

    override fun onNextButtonClicked() {
        // the next button is hidden on this page
    }

    /**
     * Nothing ever sets a value here, so it stays null.
     */
    override val nextButtonEnabled: LiveData<Boolean> = MutableLiveData<Boolean>()

    override val nextButtonClicked = SingleLiveEvent<Void>()

    override fun onCleared() {
        super.onCleared()

        connectivityStateLive.removeObserver(connectivityObserver)
        loginResultEvent.removeObserver(loginResultObserver)
    }
}
