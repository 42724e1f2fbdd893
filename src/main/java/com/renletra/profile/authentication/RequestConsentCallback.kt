/*
 * Loads the preferences schema into the shared consent list and then reports completion. onSuccess
 * acquires wrapper.contentUpdating and resets AuthenticationManager.consent to an empty list. On a
 * GlobalScope coroutine it turns each required preference field into a list entry that carries its
 * legal statements, keyed by their JSON keys. It then releases contentUpdating and runs success on
 * the main dispatcher. onError passes the code and localized message to failure as an
 * AuthenticationError and does nothing when the error is null.
 */
package com.renletra.profile.authentication

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.google.gson.Gson
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.AuthenticationError
import com.renletra.profile.models.SchemaConsent
import com.renletra.profile.models.ciam.CiamLegalStatement
import com.renletra.profile.models.ciam.CiamPreferenceSchemaField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class RequestConsentCallback(private val wrapper: CiamAuthenticationWrapper, val success: () -> Unit, private val failure: (AuthenticationError) -> Unit): GigyaCallback<GigyaApiResponse>() {

    override fun onSuccess(gigyaSchema: GigyaApiResponse?) {
        // Taken before the list is cleared and released only after the coroutine has refilled it.
        wrapper.contentUpdating.acquire()
        // Cleared here, before the coroutine starts, so the list holds only the required fields
        // from this response.
        AuthenticationManager.consent.value = java.util.ArrayList<SchemaConsent>()
        GlobalScope.launch {
            gigyaSchema?.let {
                val schemaResponseObject = JSONObject(it.asJson())
                val preferenceSchema = schemaResponseObject.get("preferencesSchema") as JSONObject
                val preferenceFields = preferenceSchema.get("fields") as JSONObject?

                /* Convert the whole json string into objects */
                preferenceFields?.let {
                    val iterator = it.keys()
                    while (iterator.hasNext()) {
                        val identifier = iterator.next()
                        val field = Gson().fromJson(preferenceFields.get(identifier).toString(), CiamPreferenceSchemaField::class.java)
                        field.identifier = identifier

                        /* Appending the consent if it is not optional*/
                        if(field.required) {
                            val fieldType = preferenceFields.get(identifier) as JSONObject
                            val legalStatement = fieldType.get("legalStatements") as JSONObject
                            // This inner iterator shadows the outer one only inside this block, so
                            // the outer loop still walks the field keys.
                            val iterator = legalStatement.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                val legStatement = Gson().fromJson(legalStatement.get(key.toString()).toString(), CiamLegalStatement::class.java)
                                field.legalStatements[key.toString()] = legStatement
                            }
                            AuthenticationManager.consent.value?.add(field)
                        }
                    }
                }
            }
            wrapper.contentUpdating.release()
            // success is posted to the main dispatcher because the enclosing coroutine runs off
            // the main thread.
            GlobalScope.launch (Dispatchers.Main) {
                success.invoke()
            }
        }
    }

    override fun onError(error: GigyaError?) {
        error?.let { gigyaError ->
            failure.invoke(AuthenticationError(gigyaError.errorCode, gigyaError.localizedMessage))
        }
    }

}
