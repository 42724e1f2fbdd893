/*
 * Exposes two global actions of the garage navigation graph as NavDirections by delegating to
 * NavigationGraphGarageDirections; the private constructor leaves only the companion functions to
 * call.
 */
package com.veldanix.bikeapp.dialogs

import androidx.navigation.NavDirections

import com.veldanix.NavigationGraphGarageDirections

class CircularDeterminateProgressIndicatorDirections private constructor() {
    companion object {
        fun actionGlobalIndeterminateProgressDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
