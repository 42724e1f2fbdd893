/*
 * Forwards this dialog's two global actions, to the main fragment and to the no-internet dialog,
 * unchanged to NavigationGraphMainDirections.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.NavigationGraphMainDirections

class NoInternetConnectivityDialogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMainFragment() = NavigationGraphMainDirections.actionGlobalMainFragment()
        fun actionGlobalNoInternetDialog() = NavigationGraphMainDirections.actionGlobalNoInternetDialog()
    }
}
