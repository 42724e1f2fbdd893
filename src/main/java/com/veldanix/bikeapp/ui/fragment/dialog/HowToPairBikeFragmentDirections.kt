/*
 * Exposes this dialog's two global navigation actions by delegating to the garage graph's
 * directions. The private constructor leaves only the companion functions for callers.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

class HowToPairBikeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()

    fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()
  }
}
