/*
 * Runs login in three chained steps: read the id token from the auth result, parse it into user
 * data, then load the matching backend profile; it also saves profiles. Each asynchronous step
 * posts into a fresh MutableLiveData, and that LiveData's forever observer starts the next step.
 * Every outcome, success or failure, reaches the caller's LiveData as an ObtainProfileResult.
 * Because postValue is used, observers receive results on the main thread, and values posted in
 * quick succession may collapse into the last one.
 */
package com.veldanix.mobsdk.login.impl

import android.content.Intent
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.veldanix.mobsdk.auth.AuthFactory
import com.veldanix.mobsdk.auth.AuthResult
import com.veldanix.mobsdk.auth.AuthResultStatus
import com.veldanix.mobsdk.auth.Callback
import com.veldanix.mobsdk.login.LoginAuthIdTokenResult
import com.veldanix.mobsdk.login.LoginHelper
import com.veldanix.mobsdk.login.LoginIdTokenUserDataResult
import com.veldanix.mobsdk.login.LoginProfileResult
import com.veldanix.mobsdk.login.LoginUserData
import com.veldanix.mobsdk.login.ObtainProfileResult
import com.veldanix.mobsdk.profile.GetProfileStatus
import com.veldanix.mobsdk.profile.ProfileApi
import com.veldanix.mobsdk.profile.ProfileApiImpl
import com.veldanix.mobsdk.profile.SaveProfileStatus

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

internal class LoginHelperImpl() : LoginHelper {

    private val TAG = javaClass.simpleName
    private val idTokenHandler = IdTokenHandler()
    private val profileApi : ProfileApi = ProfileApiImpl()

    override fun doLoginObtainProfile(
        authResultIntent: Intent?,
        obtainProfileResult: MutableLiveData<ObtainProfileResult>
    ) {
        Log.v(TAG, "Login Step1")
        val loginAuthIdTokenResult =
            MutableLiveData<LoginAuthIdTokenResult>()

        // The observer is attached before handleAuthGetIdToken starts the auth step.
        // observeForever has no lifecycle owner and must be called on the main thread.
        loginAuthIdTokenResult.observeForever(object : Observer<LoginAuthIdTokenResult> {
            override fun onChanged(result: LoginAuthIdTokenResult) {
                Log.v(TAG, "Step1 result: ${result.javaClass.name}")
                // A failure ends the chain here; steps 2 and 3 run only for SUCCESS.
                if (result is LoginAuthIdTokenResult.INTERNAL_ERROR) {
                    obtainProfileResult.postValue(LoginAuthIdTokenResult.INTERNAL_ERROR())
                }

                if (result is LoginAuthIdTokenResult.SUCCESS) {
                    val idToken = result.idToken
                    parseIdToken(idToken, obtainProfileResult)
                }
            }
        })

        handleAuthGetIdToken(authResultIntent, loginAuthIdTokenResult)
    }

    private fun parseIdToken(
        idToken: String,
        obtainProfileResult: MutableLiveData<ObtainProfileResult>
    ) {
        Log.v(TAG, "Login Step2")
        val idTokenUserDataResult = idTokenHandler.parseIdToken(idToken)
        Log.v(TAG, "Step2 result: ${idTokenUserDataResult.javaClass.name}")
        // The sealed class has exactly two subclasses, so anything other than NO_CONSUMER_ID_ERROR
        // is SUCCESS and the cast below can't fail.
        if (idTokenUserDataResult is LoginIdTokenUserDataResult.NO_CONSUMER_ID_ERROR) {
            obtainProfileResult.postValue(LoginIdTokenUserDataResult.NO_CONSUMER_ID_ERROR())
        } else {

            val identity = (idTokenUserDataResult as LoginIdTokenUserDataResult.SUCCESS).loginUserData
            obtainProfile(identity, obtainProfileResult)
        }
    }

    private fun obtainProfile(
        identity: LoginUserData,
        obtainProfileResult: MutableLiveData<ObtainProfileResult>
    ) {
        Log.v(TAG, "Login Step3")
        val getProfileStatus =
            MutableLiveData<GetProfileStatus>()

        // Maps each backend get status to a caller result; a status that matches none of the four
        // checks posts nothing, and the caller gets no result.
        getProfileStatus.observeForever(object : Observer<GetProfileStatus> {
            override fun onChanged(status: GetProfileStatus) {
                Log.v(TAG, "Step3 result: ${status.javaClass.name}")
                if (status is GetProfileStatus.HTTP_ERROR) {
                    obtainProfileResult.postValue(LoginProfileResult.BACKEND_GET_HTTP_ERROR(status.code))
                } else {
                    if (status is GetProfileStatus.OTHER_ERROR) {
                        obtainProfileResult.postValue(LoginProfileResult.NON_HTTP_ERROR())
                    } else {
                        if (status is GetProfileStatus.PROFILE_NOT_FOUND) {
                            // No stored profile exists yet, so the caller receives only the
                            // token-derived data, with a null mail-usage timestamp.
                            obtainProfileResult.postValue(LoginProfileResult.SUCCESS_FIRST_TIME_LOGIN(identity))
                        } else {
                            if (status is GetProfileStatus.PROFILE_FOUND) {
                                val loginUserData = status.loginUserData
                                handleProfileFoundOnBackend(identity, loginUserData, obtainProfileResult)
                            }
                        }
                    }
                }
            }
        })

        // The backend profile is looked up by the consumer id taken from the token claim.
        profileApi.getProfile(identity.userId, getProfileStatus)
    }

    private fun handleAuthGetIdToken(
        authResultIntent: Intent?, loginAuthIdTokenResult: MutableLiveData<LoginAuthIdTokenResult>
    ) {
        // After an OK status, the id token is read from the auth object's shared state, not from
        // the AuthResult payload.
        AuthFactory.getAuth().handleAuthResult(authResultIntent,
            object: Callback<AuthResult<String?>?> {
                override fun onResult(authResult: AuthResult<String?>?) {
                    // A null result and any non-OK status both become INTERNAL_ERROR.
                    if (authResult?.status == AuthResultStatus.OK) {
                        val auth = AuthFactory.getAuth()

                        val state = auth.state
                        val idToken = state.idToken
                        // An OK status with a null or empty token is reported the same way as a
                        // failed auth.
                        if (idToken.isNullOrEmpty()) {
                            loginAuthIdTokenResult.postValue(LoginAuthIdTokenResult.INTERNAL_ERROR())
                        } else {
                            loginAuthIdTokenResult.postValue(LoginAuthIdTokenResult.SUCCESS(idToken))
                        }
                    } else {
                        loginAuthIdTokenResult.postValue(LoginAuthIdTokenResult.INTERNAL_ERROR())
                    }

                }
        })
    }

    override fun saveProfile(
        idTokenUserData: LoginUserData,
        profileResult: MutableLiveData<ObtainProfileResult>,
        emailConsent: Boolean
    ) {
        val profileId = idTokenUserData.userId
        val saveProfileStatus =
            MutableLiveData<SaveProfileStatus>()
        // Only the SUCCESS branch builds a profile. It keeps the passed token data as is and takes
        // only the mail-usage timestamp from the save response.
        saveProfileStatus.observeForever(object : Observer<SaveProfileStatus> {
            override fun onChanged(status: SaveProfileStatus) {
                if (status is SaveProfileStatus.OTHER_ERROR) {
                    profileResult.postValue(LoginProfileResult.NON_HTTP_ERROR())
                } else {
                if (status is SaveProfileStatus.HTTP_ERROR) {
                    profileResult.postValue(LoginProfileResult.BACKEND_SAVE_HTTP_ERROR(status.code))
                } else {
                if (status is SaveProfileStatus.SUCCESS) {
                    // An empty mailUsage string yields a null timestamp; any other value is parsed
                    // as ISO 8601.
                    val mailAllowedTs = getMailAllowedTs(status.mailUsage)
                    val fullUpdatedProfile =
                        LoginUserData(idTokenUserData.userId, idTokenUserData.givenName, idTokenUserData.familyName, idTokenUserData.email,
                            idTokenUserData.ccuPassword,mailAllowedTs)
                    profileResult.postValue(LoginProfileResult.SUCCESS(fullUpdatedProfile))
                }
                }
                }
            }
        })

        // Saves under the same userId that the result profile carries, and passes emailConsent
        // straight to the backend.
        profileApi.saveProfile(profileId, idTokenUserData, saveProfileStatus, emailConsent)
    }

    private fun getMailAllowedTs(iso8601MailAllowed: String): DateTime? {
        // An empty string means no timestamp. Any other value must be valid ISO 8601, because the
        // Joda parser throws IllegalArgumentException on malformed input, and neither this method
        // nor the save observer catches it.
        if (iso8601MailAllowed.isEmpty()) return null
        return ISODateTimeFormat.dateTimeParser().parseDateTime(iso8601MailAllowed)
    }

    private fun handleProfileFoundOnBackend(
        idTokenUserData: LoginUserData,
        profileUserData: LoginUserData,
        profileResult: MutableLiveData<ObtainProfileResult>
    ) {
        // userId and ccuPassword come from the token, while the names, email and mail-usage
        // timestamp come from the backend; for example, token given name "A" and stored given name
        // "B" yield "B".
        val fullLoginUserData = LoginUserData(idTokenUserData.userId, profileUserData.givenName, profileUserData.familyName, profileUserData.email, idTokenUserData.ccuPassword,profileUserData.allowMailUsageTs)
        profileResult.postValue(LoginProfileResult.SUCCESS(fullLoginUserData))
    }

}
