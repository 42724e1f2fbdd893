/*
 * Builds navigation directions for two global actions that take no arguments, wrapping each
 * action's resource id in an action-only direction.
 */
package com.veldanix

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavigationGraphMainDirections private constructor() {
  public companion object {
    public fun actionGlobalMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mainFragment)

    public fun actionGlobalNoInternetDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_noInternetDialog)
  }
}
