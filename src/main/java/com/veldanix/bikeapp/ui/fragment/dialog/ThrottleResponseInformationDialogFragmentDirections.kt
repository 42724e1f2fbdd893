/*
 * Lists the navigation actions for the throttle response info dialog. It forwards to the garage
 * graph's global progress and not-connected dialog actions.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

class ThrottleResponseInformationDialogFragmentDirections private constructor() {
    companion object {
        /**
         * Forwards to the garage graph rather than declaring its own action id.
         */
        fun actionGlobalIndeterminateProgressDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
