/*
 * Gives this dialog the garage graph's two global navigation actions as NavDirections, forwarded
 * from NavigationGraphGarageDirections; the class cannot be instantiated.
 */
package com.veldanix.bikeapp.dialogs

import androidx.navigation.NavDirections

import com.veldanix.NavigationGraphGarageDirections

class CircularIndeterminateProgressIndicatorDirections private constructor() {
    companion object {
        fun actionGlobalIndeterminateProgressDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
