/*
 * Declares read-write boolean app settings for onboarding, terms and pending consent prompts.
 */
package com.veldanix.bikeapp.repo

interface AppSettingsRepository {

    var onboardingCompleted: Boolean
    var termsAndConditionsAccepted: Boolean
    var mustSeeOneTrustBanner: Boolean
    var mustSeeEmailConsent: Boolean
}
