/*
 * Exposes the garage navigation graph's two global actions for this dialog by forwarding each call
 * unchanged to NavigationGraphGarageDirections.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.NavigationGraphGarageDirections

class NavArgsOneButtonInfoDialogFragmentDirections private constructor() {
    companion object {
      fun actionGlobalIndeterminateProgressDialog() = NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()
      fun actionGlobalNotConnectedDialog() = NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
