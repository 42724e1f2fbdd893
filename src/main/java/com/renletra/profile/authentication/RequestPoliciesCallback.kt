/*
 * Reads the password complexity rules from a schema response and publishes them as
 * AuthenticationManager.passwordSchema, mapping minCharGroups to minGroups and minLength to
 * minLength. A null response leaves that value unchanged, and errors are dropped without being
 * reported.
 */
package com.renletra.profile.authentication

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.PasswordSchema
import org.json.JSONObject

internal class RequestPoliciesCallback() : GigyaCallback<GigyaApiResponse>() {

    override fun onSuccess(gigyaSchema: GigyaApiResponse?) {
        gigyaSchema?.let {
            val schemaResponseObject = JSONObject(it.asJson())
            val passwordSchema = schemaResponseObject.get("passwordComplexity") as JSONObject
            AuthenticationManager.passwordSchema.value = (
                    PasswordSchema(
                    minGroups = passwordSchema.getInt("minCharGroups"),
                    minLength = passwordSchema.getInt("minLength")
            ))
        }

    }

    override fun onError(error: GigyaError?) {
        return
    }

}
