/*
 * Gives this dialog two global garage graph actions as NavDirections by forwarding to
 * NavigationGraphGarageDirections; only the companion functions are usable.
 */
package com.veldanix.bikeapp.dialogs

import androidx.navigation.NavDirections

import com.veldanix.NavigationGraphGarageDirections

class MotorbikeClaimingSuccessDialogDirections private constructor() {
    companion object {
        fun actionGlobalIndeterminateProgressDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
