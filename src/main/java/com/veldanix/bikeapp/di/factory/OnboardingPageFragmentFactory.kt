/*
 * Maps each onboarding page type to a newly built page fragment, so callers can get a page from
 * its type alone.
 */
package com.veldanix.bikeapp.di.factory

import com.veldanix.bikeapp.model.onboarding.OnboardingPageType
import com.veldanix.bikeapp.ui.fragment.onboarding.EmailConsentOnboardingPageFragment
import com.veldanix.bikeapp.ui.fragment.onboarding.GetStartedOnboardingPageFragment
import com.veldanix.bikeapp.ui.fragment.onboarding.OnboardingPageFragment
import com.veldanix.bikeapp.ui.fragment.onboarding.SignInUpOnboardingPageFragment
import com.veldanix.bikeapp.ui.fragment.onboarding.SignedInOnboardingPageFragment
import com.veldanix.bikeapp.ui.fragment.onboarding.TermsOnboardingPageFragment
import com.veldanix.bikeapp.ui.fragment.onboarding.WelcomeOnboardingPageFragment

class OnboardingPageFragmentFactory {
    fun make(pageType: OnboardingPageType) : OnboardingPageFragment {
        // The when has no else branch, so it must cover every enum value: adding a page type will
        // not compile until it is mapped here. Each call returns a new fragment and never reuses
        // an earlier one.
        return when(pageType) {
            OnboardingPageType.WELCOME -> WelcomeOnboardingPageFragment()
            OnboardingPageType.TERMS -> TermsOnboardingPageFragment()
            OnboardingPageType.SIGN_IN_UP -> SignInUpOnboardingPageFragment()
            // CONFIRM_DATA is served by the email consent fragment, so page type names and
            // fragment class names do not always match.
            OnboardingPageType.CONFIRM_DATA -> EmailConsentOnboardingPageFragment()
            OnboardingPageType.SIGNED_IN -> SignedInOnboardingPageFragment()
            OnboardingPageType.GET_STARTED -> GetStartedOnboardingPageFragment()
        }
    }
}
