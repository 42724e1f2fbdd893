/*
 * Groups the navigation actions available from the remove-bike dialog. Both delegate to the garage
 * graph's global actions for the progress and not-connected dialogs.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

class RemoveBikeDialogFragmentDirections private constructor() {
    companion object {
        /**
         * Global actions can be reached from any destination in the garage graph, so this only
         * forwards to them.
         */
        fun actionGlobalIndeterminateProgressDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
