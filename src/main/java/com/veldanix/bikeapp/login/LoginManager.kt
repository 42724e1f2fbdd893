/*
 * Declares the login operations the app relies on: the session check, reading and refreshing the
 * stored user, logout, and applying profile-module login data.
 */
package com.veldanix.bikeapp.login

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.veldanix.bikeapp.login.impl.LoginAttemptResult
import com.veldanix.bikeapp.model.realm.UserProfile
import com.renletra.profile.models.Profile

interface LoginManager {

	fun isLoggedIn(): Boolean

	fun isResetPasswordSupported(): Boolean

	fun getLoggedInUser(): UserProfile

	fun refreshAndGetUserData(): UserProfile?

	fun logoutUser(context: Context)

	/**
	 * Reports its outcome by posting a LoginAttemptResult to result instead of returning it.
	 */
	fun setCiamLoginData(profile: Profile, result: MutableLiveData<LoginAttemptResult>)
}
