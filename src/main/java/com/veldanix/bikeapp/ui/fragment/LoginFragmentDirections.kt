/*
 * Builds the NavDirections used by LoginFragment: the email consent action comes straight from its
 * resource id, while both global actions are taken from NavigationGraphMainDirections. The private
 * constructor leaves only the companion functions usable.
 */
package com.veldanix.bikeapp.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphMainDirections
import com.veldanix.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToEmailConsent(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_EmailConsent)

    fun actionGlobalMainFragment(): NavDirections = NavigationGraphMainDirections.actionGlobalMainFragment()

    fun actionGlobalNoInternetDialog(): NavDirections = NavigationGraphMainDirections.actionGlobalNoInternetDialog()
  }
}
