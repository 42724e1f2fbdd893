/*
 * Exposes the garage navigation graph's global progress-dialog and not-connected-dialog actions
 * under this fragment's name.
 */
package com.veldanix.bikeapp.ui.fragment

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

/**
 * The private constructor prevents instances, so only the companion functions are used.
 */
class OperatingConditionFragmentDirections private constructor() {
    companion object {
        fun actionGlobalIndeterminateProgressDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()


    }
}
