/*
 * Provides two global navigation actions for the track condition dialog by forwarding each call to
 * NavigationGraphGarageDirections.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

/**
 * The private constructor makes the companion functions the only way to use this class.
 */
class TrackConditionInformationDialogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalIndeterminateProgressDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

        fun actionGlobalNotConnectedDialog(): NavDirections =
            NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
    }
}
