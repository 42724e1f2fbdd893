/*
 * Gives MainFragment callers the two global navigation actions by delegating to
 * NavigationGraphMainDirections; the private constructor leaves only companion functions usable.
 */
package com.veldanix.bikeapp.ui.fragment

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphMainDirections

class MainFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMainFragment(): NavDirections = NavigationGraphMainDirections.actionGlobalMainFragment()

        fun actionGlobalNoInternetDialog(): NavDirections = NavigationGraphMainDirections.actionGlobalNoInternetDialog()
    }
}
