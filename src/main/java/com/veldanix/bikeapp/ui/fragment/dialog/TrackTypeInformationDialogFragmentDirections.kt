/*
 * Provides the track type dialog's two global navigation actions, each built by the matching
 * NavigationGraphGarageDirections factory.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

/**
 * The class is never instantiated; callers use only the companion functions.
 */
class TrackTypeInformationDialogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalIndeterminateProgressDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
