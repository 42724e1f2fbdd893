/*
 * Exposes the two global actions of the main navigation graph under this fragment's name, each
 * delegating to NavigationGraphMainDirections.
 */
package com.veldanix.bikeapp.ui.fragment.onboarding

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphMainDirections

class EmailConsentOnboardingPageFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNoInternetDialog(): NavDirections =
        NavigationGraphMainDirections.actionGlobalNoInternetDialog()

    fun actionGlobalMainFragment(): NavDirections =
        NavigationGraphMainDirections.actionGlobalMainFragment()
  }
}
