/*
 * Decodes an id token and turns its claims into LoginUserData. It returns NO_CONSUMER_ID_ERROR
 * when the token is null or empty, or when it lacks a non-empty consumer id claim. Missing name
 * and email claims become empty strings instead of failing.
 */
package com.veldanix.mobsdk.login.impl

import com.auth0.android.jwt.JWT
import com.veldanix.mobsdk.login.LoginIdTokenUserDataResult
import com.veldanix.mobsdk.login.LoginUserData

internal class IdTokenHandler {

    companion object {
        private const val EXTENSION_CONSUMER_ID = "extension_ConsumerId"
        private const val SIGN_IN_EMAIL_CLAIM_KEY = "signInNames.emailAddress"
        private const val EMAIL_ADDRESS = "email"
        private const val GIVEN_NAME_CLAIM_KEY = "given_name"
        private const val FAMILY_NAME_CLAIM_KEY = "family_name"
    }

    fun parseIdToken(idToken: String?): LoginIdTokenUserDataResult {
        // A null or empty token gets the same error as a missing consumer id, so callers can't
        // tell these cases apart.
        if (idToken.isNullOrEmpty()) {
            return LoginIdTokenUserDataResult.NO_CONSUMER_ID_ERROR()
        }

        // A malformed token makes the JWT constructor throw, and nothing in this method catches
        // it.
        val jwt = JWT(idToken)
        val claims = jwt.claims
        val ccuId = claims[EXTENSION_CONSUMER_ID]?.asString()
        if (ccuId.isNullOrEmpty()) {
            return LoginIdTokenUserDataResult.NO_CONSUMER_ID_ERROR()
        }

        // The "email" claim takes precedence over the sign-in email claim
        var email = claims[SIGN_IN_EMAIL_CLAIM_KEY]?.asString()
        val emailWithLoginProvider = claims[EMAIL_ADDRESS]?.asString()
        if (emailWithLoginProvider != null) {
            email = emailWithLoginProvider
        }
        if (email == null) {
            email = ""
        }
        val firstName = claims[GIVEN_NAME_CLAIM_KEY]?.asString() ?: ""
        val surName = claims[FAMILY_NAME_CLAIM_KEY]?.asString() ?: ""
        // The CCU password is derived from the consumer id
        val ccuPw = "Az1$ccuId"

        // Arguments are positional: userId, givenName, familyName, email, ccuPassword.
        // allowMailUsageTs keeps its null default until a backend load or save supplies it.
        val loginUserData = LoginUserData(ccuId, firstName, surName, email, ccuPw)
        return LoginIdTokenUserDataResult.SUCCESS(loginUserData)
    }

}
