/*
 * Gives BikeListFragment its own access to the garage graph's global progress and not-connected
 * dialog actions, each delegating to NavigationGraphGarageDirections.
 */
package com.veldanix.bikeapp.ui.fragment

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

class BikeListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalIndeterminateProgressDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
