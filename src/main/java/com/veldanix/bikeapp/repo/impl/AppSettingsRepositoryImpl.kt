/*
 * Stores four onboarding and consent flags as booleans in the app's default shared preferences.
 * Each property reads and writes through two helpers keyed by a private enum. A flag that was
 * never written reads as false.
 */
package com.veldanix.bikeapp.repo.impl

import android.content.Context

import androidx.preference.PreferenceManager

import com.veldanix.bikeapp.repo.AppSettingsRepository

class AppSettingsRepositoryImpl(private val context: Context) : AppSettingsRepository {

    /**
     * The stored key is the enum's simple name, a dot and the constant name, for example
     * "PreferenceKey.ONBOARDING_COMPLETED". Renaming the enum or a constant therefore orphans
     * values that are already saved.
     */
    private enum class PreferenceKey {
        ONBOARDING_COMPLETED,
        TERMS_AND_CONDITIONS_ACCEPTED,
        MUST_SEE_EMAIL_CONSENT,
        MUST_SEE_ONE_TRUST_BANNER;

        private val storageKeyPrefix = PreferenceKey::class.java.simpleName

        override fun toString() = "$storageKeyPrefix.${super.toString()}"
    }

    override var onboardingCompleted: Boolean
        get() = booleanFor(PreferenceKey.ONBOARDING_COMPLETED)
        set(value) {
            setBooleanFor(PreferenceKey.ONBOARDING_COMPLETED, value)
        }

    /**
     * Only this property's accessors synchronize on the instance. The other flags do not.
     */
    @get:Synchronized @set:Synchronized
    override var termsAndConditionsAccepted: Boolean
        get() = booleanFor(PreferenceKey.TERMS_AND_CONDITIONS_ACCEPTED)
        set(value) {
            setBooleanFor(PreferenceKey.TERMS_AND_CONDITIONS_ACCEPTED, value)
        }

    override var mustSeeEmailConsent: Boolean
        get() = booleanFor(PreferenceKey.MUST_SEE_EMAIL_CONSENT)
        set(value) {
            setBooleanFor(PreferenceKey.MUST_SEE_EMAIL_CONSENT, value)
        }

    override var mustSeeOneTrustBanner: Boolean
        get() = booleanFor(PreferenceKey.MUST_SEE_ONE_TRUST_BANNER)
        set(value) {
            setBooleanFor(PreferenceKey.MUST_SEE_ONE_TRUST_BANNER, value)
        }

    private fun setBooleanFor(key: PreferenceKey, value: Boolean) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putBoolean(key.toString(), value)
        // commit writes synchronously, so the value is on disk before the setter returns. Its
        // boolean result is ignored.
        editor.commit()
    }

    private fun booleanFor(key: PreferenceKey) = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key.toString(), false)
}
