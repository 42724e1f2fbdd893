/*
 * Builds login state from the profile module's AuthenticationManager, a user id kept in shared
 * preferences, and the local database. A user counts as logged in only when both the module
 * session and the stored id exist. setCiamLoginData converts a profile, then stores or migrates
 * it, keeps the id and posts it to the notifier, which opens the Realm. logoutUser clears the id
 * and posts the logout signal, which closes the Realm.
 */
package com.veldanix.bikeapp.login.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.veldanix.bikeapp.login.LoginEventNotifier
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.login.impl.helper.DataBaseHelper
import com.veldanix.bikeapp.login.impl.helper.SharedPrefsHelper
import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.onetrust.ConsentOnetrustHandler
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.mobsdk.login.LoginHelper
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.AuthenticationError
import com.renletra.profile.models.Profile

import java.math.BigInteger
import java.security.MessageDigest

class LoginManagerImpl(
	private val loginEventNotifier: LoginEventNotifier,
	private val dataBaseHelper: DataBaseHelper,
	private val loginHelper: LoginHelper,
	private val logger: Logger? = null
) :
	LoginManager {

	/*  broadcast receiver to trigger logout when the profile module signals a logout  */
	private val sessionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(arg0: Context, intent: Intent) {
			// This action name must match the one registered in isLoggedIn.
			if (intent.action == "loggedOut") {
				logger?.info("logout broadcast received")
				// The receiver is unregistered before logging out, so each registration handles a
				// single logout. A later isLoggedIn call that succeeds registers it again.
				LocalBroadcastManager.getInstance(MainApplication.context!!)
					.unregisterReceiver(this)
				logoutUser(MainApplication.context!!)
			}
		}
	}

	override fun isLoggedIn(): Boolean {
		val isLoggedInCiam = AuthenticationManager.isLoggedIn(false)
		val userId = SharedPrefsHelper.retrieveUserId()
		// logoutUser stores an empty id, so an empty value here means the user logged out locally.
		val asscoaitedLocalDbUserId = userId.isNotEmpty()
		if (isLoggedInCiam && asscoaitedLocalDbUserId) {
			// The database is opened only when both checks pass. This runs on every successful
			// call, and so does the receiver registration below.
			dataBaseHelper.initializeRealmDb(userId)
			// register broadcast receiver to get informed whenever the user gets logged out.

			val intentFilter = IntentFilter()
			intentFilter.addAction("loggedOut")
			LocalBroadcastManager.getInstance(MainApplication.context!!)
				.registerReceiver(sessionReceiver, intentFilter)
		}
		return isLoggedInCiam && asscoaitedLocalDbUserId
	}

	override fun isResetPasswordSupported(): Boolean {
		// Returns false when no profile is loaded yet.
		return AuthenticationManager.profile.value?.passwordResetIsAvailable ?: false
	}

	override fun getLoggedInUser(): UserProfile {
		return dataBaseHelper.getStoredUserProfileDataFromAppLocalDb()
	}

	override fun refreshAndGetUserData(): UserProfile? {
		// The refresh is asynchronous. The profile returned below is read right away, so it can be
		// the state from before the update.
		AuthenticationManager.getProfile({ p1 ->
			// update the stored name and email from the current profile
			dataBaseHelper.updateProfileData(
				AuthenticationManager.profile.value?.firstname,
				AuthenticationManager.profile.value?.lastname,
				AuthenticationManager.profile.value?.email
			)
		}, { error ->
			logger?.warning("could not refresh profile data from profile module. error: ${error?.errorCode}")
		})
		return getLoggedInUser()
	}

	override fun logoutUser(context: Context) {
		// The id is cleared first, so isLoggedIn returns false even if the module logout fails.
		SharedPrefsHelper.retainUserId("")
		AuthenticationManager.logout(context, {
			logger?.info("successful logout")
		}, {
			logger?.info("error logout: ${it.errorCode}")
		})
		ConsentOnetrustHandler.clearOnLogout()
		// Posting to the notifier makes it close the Realm and swap in a fresh logout LiveData.
		loginEventNotifier.logoutNotificationLive.postValue(null)
	}

	private fun convertCiamProfileToUserProfile(profile: Profile): UserProfile {
		val loginData = UserProfile()

		// A uid of "abc" gives the id "abc-DEFAULT".
		loginData._id = "${profile.uid}-DEFAULT"

		// Both a null and an empty customer id take the uid branch.
		if (TextUtils.isEmpty(profile.customerID)) {
			// no customer id yet: fall back to the uid
			loginData.customerId = profile.uid ?: ""
			// The uid is hashed to produce the password. If the uid is null, the empty string is
			// hashed instead.
			loginData.ccuPassword = generateCcuPassword(profile.uid ?: "")
		} else {
			// customer id present
			loginData.customerId = profile.customerID ?: ""
			loginData.ccuPassword = "Az1${profile.customerID}"
		}

		loginData.firstName = profile.firstname
		loginData.lastName = profile.lastname
		loginData.email = profile.email

		logger?.debug("CCU PWD set")
		return loginData
	}

	override fun setCiamLoginData(profile: Profile, result: MutableLiveData<LoginAttemptResult>) {
		val loginData = convertCiamProfileToUserProfile(profile)

		val uniqueId = loginData.customerId

		when {
			// The same user as the last stored id: the existing local data is migrated rather than
			// stored again.
			uniqueId.isNotEmpty() && SharedPrefsHelper.retrieveUserId() == uniqueId -> {
				// migrate a possibly old stored profile to the new format
				dataBaseHelper.migratePossibleOldProfileToNew(profile)

				logger?.verbose("Login converted old profile to new ciam profile")
				//STEP 5 - post back login success
				/// update loginNotificationLive with customerId
				loginEventNotifier.loginNotificationLive.postValue(loginData.customerId)

				logger?.verbose("Step5 done: user is now logged in")
				result.postValue(LoginAttemptResult.SUCCESS(loginData))
			}
			// A new or different user: the profile is stored and the id is saved before success is
			// posted.
			!TextUtils.isEmpty(loginData.customerId) -> {
				//STEP 4 - Update LocalDb data
				logger?.verbose("Login Step4")
				dataBaseHelper.storeUserProfileDataInAppLocalDbCiam(loginData)

				SharedPrefsHelper.retainUserId(loginData.customerId)

				/// update loginNotificationLive with customerId
				loginEventNotifier.loginNotificationLive.postValue(loginData.customerId)

				//STEP 5 - post back login success
				logger?.verbose("Step5 done: user is now logged in")
				result.postValue(LoginAttemptResult.SUCCESS(loginData))
			}
			else -> {
				logger?.verbose("Step5 done: user is now logged in")
				// This branch is reached only when both the customer id and the uid are null or
				// empty.
				result.postValue(LoginAttemptResult.NO_CONSUMER_ID_ERROR())
			}
		}
	}

	private fun generateCcuPassword(customerId: String): String {
		val bytes = MessageDigest.getInstance("SHA-256").digest(customerId.toByteArray())
		// The hex form drops leading zeros. Padding to 32 characters keeps the 21-character
		// substring in range.
		val formattedNumber = java.math.BigInteger(1, bytes).toString(16).padStart(32, '0')
		// The result is "Az1" followed by the first 21 hex digits, 24 characters in total.
		return "Az1${formattedNumber.substring(0, 21)}"
	}
}
