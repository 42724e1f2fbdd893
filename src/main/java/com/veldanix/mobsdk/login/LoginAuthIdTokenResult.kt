/*
 * Outcome of fetching the login id token: the token, or a failure.
 */
package com.veldanix.mobsdk.login

sealed class LoginAuthIdTokenResult : ObtainProfileResult {
    class SUCCESS(val idToken: String) : LoginAuthIdTokenResult()
    class INTERNAL_ERROR() : LoginAuthIdTokenResult()
}
