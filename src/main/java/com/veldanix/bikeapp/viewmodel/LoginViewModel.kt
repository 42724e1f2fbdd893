package com.veldanix.bikeapp.viewmodel

import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.login.impl.LoginAttemptResult
import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.platform.ConnectivityApi
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.mobsdk.login.LoginUserData
import com.renletra.profile.models.Profile

import java.util.concurrent.TimeUnit

/**
 * Handling CIAM login requests.
 *
 * This viewmodel must only take care of login business logic, no navigation decisions.
 */
class LoginViewModel(
    private val loginManager: LoginManager,
    private val connectivityApi: ConnectivityApi,
    logger: Logger? = null,
) : ViewModel() {

    /**
     * Milliseconds of the last accepted login click. 0 lets the first click through.
     */
    var loginButtonClickTimer = 0L

    private val mutableNetworkAvailable = MutableLiveData(true)
    val networkAvailable: LiveData<Boolean> = mutableNetworkAvailable
    val mutableLoginButtonsEnabled = MutableLiveData(true)
    val loginButtonsEnabled: LiveData<Boolean> = mutableLoginButtonsEnabled
    /**
     * 2 seconds, in milliseconds: 2000.
     */
    private val multiClickDelay = TimeUnit.SECONDS.toMillis(2)

    /**
     * Notifies that the CIAM login screen should be shown.
     */
    val loginRequestedEvent = SingleLiveEvent<Void?>() // notifies to show CIAM login screen
    /**
     * Notifies that the login with CIAM succeeded.
     */
    val loginSuccessEvent = SingleLiveEvent<UserProfile?>() // notify that CIAM login was successful
    /**
     * Plain MutableLiveData, so the last failure message is delivered again to each new observer.
     */
    val loginFailEvent = MutableLiveData<Int>() // message of a failed login
    val showEmailConsentOnboardingPage = SingleLiveEvent<LoginUserData>() // Notify that this is a first-time login
    val networkNotAvailableEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    private val connectivityStateLive = connectivityApi.getNetworkStateLive()

    private val connectivityObserver = Observer<ConnectivityApi.NetworkState> {
        mutableNetworkAvailable.postValue(it == ConnectivityApi.NetworkState.AVAILABLE)
    }

    private val loginResultEvent = MutableLiveData<LoginAttemptResult>()

    init {
        // observeForever has no lifecycle owner, so the observer must be removed in onCleared.
        connectivityStateLive.observeForever(connectivityObserver)
        // Request a login when we are not logged in yet.
        if (!loginManager.isLoggedIn()) {
            loginRequestedEvent.call()
        }
    }

    /**
     * Initialized after the init block, but it is only registered in onCiamRequestResult, so this
     * order does not matter.
     */
    private val loginResultObserver = Observer<LoginAttemptResult> { loginResult ->
        logger?.verbose("handleLoginAttempt returned: ${loginResult.javaClass.name}")
        when (loginResult) {
            is LoginAttemptResult.INTERNAL_ERROR -> {
                // Something went wrong in the SDK, treat it as a consumer login wrong input exception
                loginFailEvent.postValue(R.string.invalid_consumer_login)
                mutableLoginButtonsEnabled.postValue(true)
            }
            is LoginAttemptResult.NO_CONSUMER_ID_ERROR -> {
                // Do as if we would not have entered anything
                loginFailEvent.postValue(R.string.invalid_consumer_login)
                mutableLoginButtonsEnabled.postValue(true)
            }
            is LoginAttemptResult.BACKEND_HTTP_ERROR -> {
                loginFailEvent.postValue(R.string.http_error_code_received)
                Toast.makeText(MainApplication.context, "HTTP ${loginResult.code}", Toast.LENGTH_LONG).show()
                mutableLoginButtonsEnabled.postValue(true)
            }
            is LoginAttemptResult.SUCCESS_FIRST_TIME_LOGIN -> {
                // Buttons are not re-enabled here, unlike in the error branches.
                showEmailConsentOnboardingPage.postValue(loginResult.userProfile)
            }
            is LoginAttemptResult.SUCCESS -> {
                mutableLoginButtonsEnabled.postValue(false)
                // Set with value rather than posted, so this branch must run on the main thread.
                loginSuccessEvent.value = loginResult.userProfile
            }
            else -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both observers were added with observeForever, so each must be removed here. Removing
        // one that was never added does nothing.
        connectivityStateLive.removeObserver(connectivityObserver)
        loginResultEvent.removeObserver(loginResultObserver)
    }

    fun onLoginButtonClicked() {
        // Drops clicks within 2000 ms of the last accepted one. For example, a click 1500 ms later
        // returns here. Since the timer starts at 0, the first click passes.
        if (System.currentTimeMillis() - loginButtonClickTimer < multiClickDelay) {
            return
        }
        loginButtonClickTimer = System.currentTimeMillis()

        mutableLoginButtonsEnabled.postValue(false)

        // Compares with false, so a null value still goes on to request login.
        if(networkAvailable.value == false) {
            // Network not available, inform the parent
            networkNotAvailableEvent.call()
            return
        } else {
            loginRequestedEvent.call()
        }
    }

    // Start CIAM-login
    fun onCiamRequestResult(profile: Profile) {
        // Repeated calls pass the same observer, and LiveData ignores re-adding an identical
        // forever-observer.
        loginResultEvent.observeForever(loginResultObserver)
        loginManager.setCiamLoginData(profile = profile, loginResultEvent)
    }
}
