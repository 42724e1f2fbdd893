/*
 * Lists the outcomes a login attempt can post: success with the stored profile, first-time success
 * with SDK user data, or one of three errors, one of which carries an HTTP code.
 */
package com.veldanix.bikeapp.login.impl

import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.mobsdk.login.LoginUserData

sealed class LoginAttemptResult {
    class SUCCESS(val userProfile: UserProfile) : LoginAttemptResult()
    class SUCCESS_FIRST_TIME_LOGIN(val userProfile: LoginUserData) : LoginAttemptResult()
    class INTERNAL_ERROR : LoginAttemptResult()
    class NO_CONSUMER_ID_ERROR : LoginAttemptResult()
    class BACKEND_HTTP_ERROR(val code: Int) : LoginAttemptResult()
}
