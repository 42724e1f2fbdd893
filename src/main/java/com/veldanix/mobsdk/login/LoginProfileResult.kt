/*
 * Final outcome of the login flow: a merged profile, a first-time login with token data only, the
 * HTTP code of a failed backend get or save, or another failure.
 */
package com.veldanix.mobsdk.login

sealed class LoginProfileResult : ObtainProfileResult {
    class SUCCESS(val fullUpdatedProfile: LoginUserData) : LoginProfileResult()
    class SUCCESS_FIRST_TIME_LOGIN(val profile: LoginUserData) : LoginProfileResult()
    class BACKEND_GET_HTTP_ERROR(val code: Int) : LoginProfileResult()
    class BACKEND_SAVE_HTTP_ERROR(val code: Int) : LoginProfileResult()
    class NON_HTTP_ERROR() : LoginProfileResult()
}
