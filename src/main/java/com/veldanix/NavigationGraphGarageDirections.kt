/*
 * Supplies navigation directions for two global actions; each one is an action-only direction that
 * carries just the action's resource id and no arguments.
 */
package com.veldanix

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavigationGraphGarageDirections private constructor() {
  public companion object {
    public fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_indeterminateProgressDialog)

    public fun actionGlobalNotConnectedDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_notConnectedDialog)
  }
}
