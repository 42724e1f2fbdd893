/*
 * Builds the navigation actions that leave the settings screen, one factory per destination. Each
 * factory takes no arguments and wraps a single action id in ActionOnlyNavDirections, so the
 * target receives no arguments.
 */
package com.veldanix.bikeapp.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldanix.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
public class SettingsFragmentDirections private constructor() {
  public companion object {
    /**
     * SettingsFragment passes the result to safeNavigate when the imprint signal fires.
     */
    public fun actionSettingsFragmentToImprintFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_imprintFragment)

    public fun actionSettingsFragmentToTermsAndConditionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_termsAndConditionsFragment)

    public fun actionSettingsFragmentToPrivacyPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_privacyPolicyFragment)

    public fun actionSettingsFragmentToConsentOnetrustFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_consentOnetrustFragment)

    public fun actionSettingsFragmentToLicenseInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_licenseInformationFragment)

    public fun actionSettingsFragmentToFaqFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_faqFragment)
  }
}
