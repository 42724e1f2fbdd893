/*
 * Offers two navigation actions from this screen, each handing back the main graph's matching
 * global action. The private constructor leaves only the companion functions usable.
 */
package com.veldanix.bikeapp.ui.fragment

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphMainDirections

class TermsAndConditionsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMainFragment(): NavDirections =
        NavigationGraphMainDirections.actionGlobalMainFragment()

    fun actionGlobalNoInternetDialog(): NavDirections =
        NavigationGraphMainDirections.actionGlobalNoInternetDialog()
  }
}
