/*
 * Applies an account schema response to shared state in two passes. The first pass adds every
 * required preference field, with its legal statements keyed by JSON key, to
 * AuthenticationManager.consent. It then publishes that list and releases wrapper.contentUpdating,
 * which this class never acquires. The second pass parses every profileSchema field and stores it
 * by identifier in the profileSchema of AuthenticationManager.schema. handle does nothing when the
 * response is null.
 */
package com.renletra.profile.authentication

import com.gigya.android.sdk.api.GigyaApiResponse
import com.google.gson.Gson
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.ciam.CiamAccountSchema
import com.renletra.profile.models.ciam.CiamLegalStatement
import com.renletra.profile.models.ciam.CiamPreferenceSchemaField
import com.renletra.profile.models.ciam.CiamProfileSchemaField
import org.json.JSONObject

internal class SchemaResponseHandler (private val wrapper: CiamAuthenticationWrapper, private val gigyaSchema: GigyaApiResponse?) {

    /**
     * Handles Account Schema response
     */
    fun handle(){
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
                        val iterator = legalStatement.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            val legStatement = Gson().fromJson(legalStatement.get(key.toString()).toString(), CiamLegalStatement::class.java)
                            field.legalStatements[key.toString()] = legStatement
                        }
                        // This appends to the existing list without clearing it, so entries
                        // already in the list are kept alongside the new ones.
                        AuthenticationManager.consent.value?.add(field)
                    }
                }
            }
            // Republishes the same list object after the in-place additions so that observers see
            // them.
            AuthenticationManager.consent.postValue(AuthenticationManager.consent.value)
            // Released once the consents are published, before the profile fields are parsed.
            wrapper.contentUpdating.release()

            /* Updating the profile data */
            val profileSchema = schemaResponseObject.get("profileSchema") as JSONObject
            val profileFields = profileSchema.get("fields") as JSONObject
            val profileSchemaIterator = profileFields.keys()
            while (profileSchemaIterator.hasNext()) {
                val identifier = profileSchemaIterator.next()
                // The cast throws if schema.value is not a CiamAccountSchema, and put replaces any
                // earlier field that has the same identifier.
                val schema = (AuthenticationManager.schema.value as CiamAccountSchema).profileSchema
                val field = Gson().fromJson(profileFields.get(identifier).toString(), CiamProfileSchemaField::class.java)
                schema.put(identifier, field)
            }
        }


    }
}
