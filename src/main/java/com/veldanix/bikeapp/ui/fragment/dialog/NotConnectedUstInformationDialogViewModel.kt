/*
 * Gives the one-button dialog base view model string resource ids for the not-connected header and
 * the bike_is_not_connected_ust body.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.OneButtonInfoDialogViewModel

class NotConnectedUstInformationDialogViewModel : OneButtonInfoDialogViewModel(
    titleStringResourceId = R.string.bike_is_not_connected_header,
    bodyStringResourceId = R.string.bike_is_not_connected_ust
)
