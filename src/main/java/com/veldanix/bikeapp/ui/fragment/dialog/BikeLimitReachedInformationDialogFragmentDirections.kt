/*
 * Exposes the garage navigation graph's global progress and not-connected dialog actions under
 * this dialog's name, so callers can navigate from here without using the graph class directly.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import androidx.navigation.NavDirections

import com.veldanix.NavigationGraphGarageDirections

@Suppress("UNUSED")
class BikeLimitReachedInformationDialogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalIndeterminateProgressDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
