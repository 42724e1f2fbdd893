package com.renletra.profile.config

import com.google.gson.Gson
import java.util.Locale

/**
 * Includes "all" so the response carries the full account, not just the default subset.
 */
internal fun registrationTokenParam(requestToken: String) =
    mutableMapOf<String, Any>().apply {
        put(FIELD_REGISTRATION_TOKEN, requestToken)
        put(FIELD_INCLUDE, FIELD_INCLUDE_ALL)
    }

/**
 * The registration token is added only when given; without it the call is made for the current
 * session.
 */
internal fun includeParam(fields: String, regToken: String?) =
    mutableMapOf<String, Any>().apply {
        put(FIELD_INCLUDE, fields)
        put("extraProfileFields", "locale")
        if (regToken != null) put(FIELD_REGISTRATION_TOKEN, regToken)
    }

internal fun isRegisteredParam(regToken: String, isRegistered: Boolean) =
    mutableMapOf<String, Any>().apply {
        put(FIELD_REGISTRATION_TOKEN, regToken)
        put(
            FIELD_DATA, Gson().toJson(
                mapOf(FIELD_MOBILE to mapOf(FIELD_IS_REGISTERED to isRegistered))
            )
        )
    }

/**
 * Dotted consent keys become nested preferences, e.g. {"a.b": true, "a.c": false} gives
 * {"a":{"b":{"isConsentGranted":true},"c":{"isConsentGranted":false}}}.
 */
internal fun consentParam(consent: Map<String, Boolean>) =
    mutableMapOf<String, Any>().apply {
        // The device language, e.g. "en" for English, so the server records consent in that
        // language.
        put(FIELD_LANG, Locale.getDefault().language)
        // Nodes sharing a prefix are reused, so keys like "a.b" and "a.c" merge under one "a".
        val prefs: HashMap<String, Any> = linkedMapOf()
        consent.forEach { (key, value) ->
            val keys = key.split(".")
            var tmpPrefs: HashMap<String, Any> = hashMapOf()
            keys.forEachIndexed { index, s ->
                if (index == 0) {
                    if (!prefs.containsKey(s)) prefs[s] = mutableMapOf<String, Any>()
                    tmpPrefs = prefs
                } else {
                    // Safe cast: mutableMapOf creates a LinkedHashMap, which is a HashMap.
                    tmpPrefs = tmpPrefs[keys[index - 1]] as HashMap<String, Any>
                    if (!tmpPrefs.containsKey(s)) tmpPrefs[s] = mutableMapOf<String, Any>()
                }
                if (index == keys.size - 1) {
                    val topLevelPrefs = tmpPrefs[s] as HashMap<String, Any>
                    topLevelPrefs[FIELD_IS_CONSENT_GRANTED] = value
                }
            }


        }
        // Sent as one JSON string, not as a nested map.
        put(FIELD_PREFERENCES, Gson().toJson(prefs))
    }


/**
 * Exception to a consent param by means that its identical to a consent param
 * except that it also sends FIELD_IS_REGISTERED:true.
 */
internal fun consentForSocialLogin(consent: Map<String, Boolean>): MutableMap<String, Any> {
    // Overwrites any FIELD_DATA; marks the mobile account as registered.
    return consentParam(consent).apply {
        put(
            FIELD_DATA, Gson().toJson(
                mapOf(FIELD_MOBILE to mapOf(FIELD_IS_REGISTERED to true))
            )
        )
    }
}

/**
 * Exception to a consent param by means that its identical to a consent param
 * except it also sends FIELD_REGISTRATION_TOKEN
 */
internal fun consentParamWithRegToken(
    consent: HashMap<String, Boolean>,
    regToken: String
): MutableMap<String, Any> {
    return consentParam(consent).apply {
        put(FIELD_REGISTRATION_TOKEN, regToken)
    }
}

/**
 * Exception to a consent param by means that its identical to a consent param
 * except that it also sends FIELD_FIRSTNAME & FIELD_LASTNAME
 */
internal fun consentParamWithUserParams(
    consent: HashMap<String, Boolean>,
    firstname: String,
    lastname: String
): MutableMap<String, Any> {
    return consentParam(consent).apply {
        put(
            FIELD_PROFILE, Gson().toJson(
                mapOf(
                    FIELD_LASTNAME to lastname,
                    FIELD_FIRSTNAME to firstname
                )
            )
        )
    }
}

/**
 * Updates profile in CIAM with additional data and optional consent as json preferences (from onetrust)
 */
internal fun updateProfileParams(
    params: Map<String, String>,
    consent: Map<String, Boolean>? = null
): MutableMap<String, Any> {
    // Without consent the map has no lang and no preferences, only the profile fields.
    return (consent?.let { c ->
        consentParam(c)
    } ?: run {
        mutableMapOf()
    }).apply {
        // The profile is serialised as a JSON object string.
        put(FIELD_PROFILE, Gson().toJson(params.map { it.key to it.value }.toMap()))
        put(FIELD_INCLUDE, FIELD_INCLUDE_ALL)
        put("extraProfileFields", "locale")
    }
}

/**
 * Change password
 */
internal fun changePasswordParams(password: String, newPassword: String) =
    mutableMapOf<String, Any>().apply {
        put(FIELD_PASSWORD, password)
        put(FIELD_NEW_PASSWORD, newPassword)
    }
