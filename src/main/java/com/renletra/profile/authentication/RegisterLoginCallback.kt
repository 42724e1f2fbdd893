package com.renletra.profile.authentication

import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver
import com.gigya.android.sdk.network.GigyaError
import com.renletra.profile.config.consentParamWithRegToken
import com.renletra.profile.models.AuthenticationError
import com.renletra.profile.models.ciam.account.MyAccount
import java.util.stream.Collectors
import org.json.JSONArray
import org.json.JSONObject

/**
 * Callback handling CIAM user initiated authentication inside the app.
 * @param wrapper the wrapper class instance of CIAM
 * @param success closure that executes on success of the Register/Loging attempt
 * @param failure closure that executes on failure of the Register/Login attempt
 * @param loginID user id to which we are trying to Login/Register inside the app
 */
internal class RegisterLoginCallback (private val wrapper: CiamAuthenticationWrapper, private val success: () -> Unit, private val failure: (AuthenticationError) -> Unit, private val loginID: String): GigyaLoginCallback<MyAccount> () {

    /**
     * Method to handle the response in case of the Register/Login surpassess all the interruptions
     * @param account the user account object which is received on a successful Register/Login attempt
     */
    override fun onSuccess(account: MyAccount?) {
        // The account passed in is not used; the wrapper fetches the account itself, and success
        // runs right after that call.
        wrapper.getAccount()
        success.invoke()
    }

    /**
     * Method to handle the error response from the LoingID/Register function
     * @param gigyaError containing the error details from the gigya call
     */
    override fun onError(gigyaError: GigyaError?) {
        // A null error is ignored, so neither failure nor any wrapper handler runs.
        gigyaError?.let { error ->
            /* For all validation errors */
            if (error.errorCode == 400009) {
                /* Getting error details */
                val data = JSONObject(error.data)
                // If the data has no "validationErrors" entry, JSONObject.get throws a
                // JSONException.
                val validationErrors = data.get("validationErrors") as JSONArray
                /* Loop iterating through each error */
                for (index in 0 until validationErrors.length()) {
                    val validationError = validationErrors.get(index) as JSONObject
                    /* A validation error with code 400003 is reported on its own */
                    if (validationError.get("errorCode") == 400003) {
                        // The first 400003 entry wins, and the remaining entries and the generic
                        // 400009 handling are skipped.
                        wrapper.handleError(400003, failure)
                        return
                    }
                }
                /* Handling generic error throught proxy function */
                wrapper.handleError(error.errorCode, failure)
            }

            /* Handling SchemaValidation error */
            else if (error.errorCode == 400006) {
                val data = JSONObject(error.data)
                // Schema validation failures go to the wrapper with the raw error data, and
                // failure is not invoked here.
                wrapper.handleSchemaValidationFailed(data)
            }

            /* Handling all other errors */
            else {
                wrapper.handleError(error.errorCode, failure)
            }
        }
    }

    /**
     * Method which handles the various interruption occured on a CIAM register/login attempt.
     * @param response https response received from gigya
     * @param resolver The resolver object to help setResolver
     */
    override fun onPendingRegistration(response: GigyaApiResponse, resolver: IPendingRegistrationResolver) {
        // Keeps the text after the first ": ", so "X: a, b" becomes "a, b". A null errorDetails
        // becomes the string "null", which matches none of the checks below. Details without ": "
        // make get(1) throw.
        val errorDetails = response.errorDetails?.split(": ")?.get(1).toString()

        /* Dropping the first queued interruption unless it is interruption 2 */
        if (wrapper.interruptionQueue.isNotEmpty()) {
            val nextProcess = wrapper.interruptionQueue[0]
            // Interruption 2 stays at the head across repeated calls, while any other head is
            // dropped before new ones are queued.
            if (nextProcess != 2) {
                wrapper.interruptionQueue.removeFirst()
            }
        }
        var isEmailVerified = false

        /* Checking if there is verified Email */
        if (response.asMap().containsKey("emails")) {
            val emails = response.asMap()["emails"] as Map<String, Any>
            val arrayEmail = emails["verified"] as ArrayList<String>
            isEmailVerified = arrayEmail.stream().anyMatch(RegisterPendingLoginIdPredicate(loginID))
        }
        else {
            // A response without an "emails" entry counts as verified, so the field checks below
            // run.
            isEmailVerified = true
        }

        /* Queueing interruptions 1 and 2 when no verified email matches */
        if (!isEmailVerified) {
            // Order matters: 1 is queued before 2, and 2 is the only head kept on the next call.
            wrapper.interruptionQueue.add(1)
            wrapper.interruptionQueue.add(2)
        }

        else {
            /* Mobile number is missing from the user profile */
            if (errorDetails.contains("mobile")) {
                // "mobile" is tested before "preferences", so details naming both queue only 7.
                wrapper.interruptionQueue.add(7)
            }

            else if (errorDetails.contains("preferences")) {
                /* Missing Consents is captured and then other interruptions are handled */
                val missingConsents = errorDetails.split(",").stream().filter(RegisterPendingAppConsentPredicate).collect(Collectors.toList())

                /* Queueing interruption 3 if there are missing app consents */
                if (missingConsents.size > 0) {
                    wrapper.interruptionQueue.add(3)
                }
                else {
                    /* Resetting all the optional preference consent to false by default */
                    val missingSingleableConsentInfo = errorDetails.split(",").stream().filter(RegisterPendingMissingFeatureConsentPredicate).collect(Collectors.toList())

                    /* setAccount is called with all the optional preference consent set to false */
                    val consents: HashMap<String, Boolean> = hashMapOf()
                    for (consent in missingSingleableConsentInfo) {
                        // " preferences.x.isConsentGranted" becomes "x". trim strips the space
                        // left after each comma.
                        val consentName = consent.trim().removePrefix("preferences.").removeSuffix(".isConsentGranted")
                        consents[consentName.toString()] = false
                    }

                    // With no matching optional consents, the resolver is not called and nothing
                    // is queued here.
                    if (consents.isNotEmpty()) {
                        val regToken = resolver.regToken
                        resolver.setAccount(consentParamWithRegToken(consents, regToken))
                    }
                }
            }
            else {
                /* Any other missing field: fetching the account and queueing interruption 4 */
                wrapper.getAccount(resolver.regToken)
                // The account is fetched with the registration token, since the login is still
                // pending.
                wrapper.interruptionQueue.add(4)
            }
        }
        // Stored on every path so handleInterruption can continue the pending registration.
        wrapper.regToken = resolver.regToken
        wrapper.myResolver = resolver
        wrapper.handleInterruption()
    }

}
