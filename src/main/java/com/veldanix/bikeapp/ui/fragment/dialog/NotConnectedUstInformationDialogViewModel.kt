package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.OneButtonInfoDialogViewModel

/**
 * Shares the not-connected header but shows the UST-specific message text.
 */
class NotConnectedUstInformationDialogViewModel : OneButtonInfoDialogViewModel(
    headerTextResourceId = R.string.bike_is_not_connected_header,
    messageTextResourceId = R.string.bike_is_not_connected_ust
)
