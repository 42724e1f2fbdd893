/*
 * Connects the profile screens to AuthenticationManager: it forwards login, registration, password
 * and interruption calls to the manager. Successful logins post LOGGED_IN to the state LiveData,
 * and failures go to the optional onError callback. On creation it makes the manager post
 * interruptions into the same state. On clearing it detaches that listener, and the manager's
 * viewModel reference, only if they still point at this instance.
 */
package com.renletra.profile.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.AuthenticationError

internal const val LOGGED_IN = 20
internal const val SHOW_REGISTRATION = 21
internal const val SHOW_FORGOT_PASSWORD = 22
internal const val LOGIN_COMPLETE = 23
internal const val ONE_TRUST_COMPLETE = 24
internal const val ONE_TRUST_MISSING = 30

internal class ProfileViewModel : ViewModel() {
    /**
     * The starting value of -1 matches none of the constants above, so observers can tell that no
     * event has been posted yet.
     */
    var state: MutableLiveData<Int> = MutableLiveData(-1)
    var showOneTrust = false
    var activityToStartAfterFinish: String? = null
    var onError: ((AuthenticationError) -> Unit)? = null
    /**
     * This is kept as a field so onCleared can compare it by identity.
     */
    private val interruptionListener: (interruptionType: Int) -> Unit = { state.postValue(it) }

    init {
        AuthenticationManager.onInterruptionOccurred = interruptionListener
    }

    override fun onCleared() {
        // Each new instance overwrites the listener in init, so this check keeps a newer view
        // model's listener from being cleared.
        if (AuthenticationManager.onInterruptionOccurred === interruptionListener) {
            AuthenticationManager.onInterruptionOccurred = null
        }
        if (AuthenticationManager.viewModel === this) {
            AuthenticationManager.viewModel = null
        }
        super.onCleared()
    }

    fun login(mail: String, password: String) {
        AuthenticationManager.login(
            mail,
            password,
            100,
            { state.postValue(LOGGED_IN) },
            { onError?.invoke(it) })
    }

    fun register(
        mail: String,
        password: String,
        name: String,
        lastname: String,
        consent: HashMap<String, Boolean>,
        success: () -> Unit
    ) {
        AuthenticationManager.register(
            mail,
            password,
            name,
            lastname,
            consent,
            {
                // postValue works from any thread, so the manager's callback may run off the main
                // thread.
                state.postValue(LOGGED_IN)
                success()
            },
            { onError?.invoke(it) })
    }

    /**
     * success is passed through unwrapped, so a reset email leaves state unchanged.
     */
    fun forgotPassword(mail: String, success: () -> Unit) {
        AuthenticationManager.resetPassword(
            mail,
            success,
            { onError?.invoke(it) })
    }

    fun loginWithSocial(social: String) {
        AuthenticationManager.login(
            social,
            { state.postValue(LOGGED_IN) },
            { onError?.invoke(it) })
    }

    fun resetPassword(password: String, passwordNew: String, success: () -> Unit) {
        AuthenticationManager.resetPassword(
            password,
            passwordNew,
            success,
            { onError?.invoke(it) })
    }

    /**
     * Nothing is posted here.
     */
    fun resolveInterruption(interruptionType: Int, values: Map<String, Any>) {
        AuthenticationManager.resolveInterruption(interruptionType, values)
    }
}
