/*
 * Exposes the garage navigation graph's global progress and not-connected dialog actions under
 * this fragment's name. Each call is forwarded unchanged to NavigationGraphGarageDirections.
 */
package com.veldanix.bikeapp.ui.fragment

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

class AppDiagnosticsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalIndeterminateProgressDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
