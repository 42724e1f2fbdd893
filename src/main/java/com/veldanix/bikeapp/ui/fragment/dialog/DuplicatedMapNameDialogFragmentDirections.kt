/*
 * Offers the garage graph's global progress and not-connected dialog actions under this dialog's
 * name; the private constructor leaves only the companion functions usable.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

class DuplicatedMapNameDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

    fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
  }
}
