/*
 * Enumerates the onboarding page kinds; declaration order sets each constant's ordinal.
 */
package com.veldanix.bikeapp.model.onboarding

enum class OnboardingPageType {
    WELCOME, TERMS, SIGN_IN_UP, CONFIRM_DATA, SIGNED_IN, GET_STARTED
}
