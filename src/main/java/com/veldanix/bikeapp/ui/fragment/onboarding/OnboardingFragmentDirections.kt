/*
 * Provides the NavDirections used to leave the onboarding screen: one local action referenced by
 * resource id, and two that delegate to the graph-wide global actions.
 */
package com.veldanix.bikeapp.ui.fragment.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphMainDirections
import com.veldanix.R

/**
 * The private constructor leaves only the companion's factory functions usable.
 */
class OnboardingFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingFragmentToTermsAndConditionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_termsAndConditionsFragment)

    fun actionGlobalMainFragment(): NavDirections =
        NavigationGraphMainDirections.actionGlobalMainFragment()

    fun actionGlobalNoInternetDialog(): NavDirections =
        NavigationGraphMainDirections.actionGlobalNoInternetDialog()
  }
}
