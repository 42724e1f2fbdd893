/*
 * Holds the same two garage-graph global actions as the other dialog direction holders, each
 * returning whatever NavigationGraphGarageDirections builds for it.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.NavigationGraphGarageDirections

class NotConnectedUstInformationDialogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalIndeterminateProgressDialog() = NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()
        fun actionGlobalNotConnectedDialog() = NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
