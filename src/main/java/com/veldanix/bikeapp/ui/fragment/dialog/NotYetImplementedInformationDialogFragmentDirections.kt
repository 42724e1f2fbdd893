/*
 * Forwards the garage graph's two global actions, for the progress and not-connected dialogs, so
 * this dialog can navigate to them directly.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

class NotYetImplementedInformationDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

    fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
  }
}
