package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.bikeapp.login.LoginEventNotifier
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.login.impl.helper.SharedPrefsHelper
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.AppSettingsRepository

/**
 * The main ViewModel of the MainActivity.
 *
 * This viewmodel must only take care of business logic.
 */
class MainViewModel (val loginManager: LoginManager, private val loginEventNotifier: LoginEventNotifier, val appSettingsRepository: AppSettingsRepository, private val logger: Logger? = null ): ViewModel() {

    /** Notifies that the user logged out. */
    val userLoggedOutLive: MutableLiveData<Void> = loginEventNotifier.logoutNotificationLive

    init {
        // Overwrites any tag already set on the passed logger.
        logger?.tag = this.javaClass.simpleName
        logger?.debug("init")
    }

    // Make sure to notify our lib on an active logged-in user.
    fun isUserLoggedIn() : Boolean {
        val isLoggedIn = loginManager.isLoggedIn()
        // Calling this has a side effect: each logged-in call posts the stored user id again, and
        // observers get it asynchronously on the main thread.
        if (isLoggedIn) { // notify the login event with the stored user id
            loginEventNotifier.loginNotificationLive.postValue(SharedPrefsHelper.retrieveUserId())
        }
        return isLoggedIn
    }
}
