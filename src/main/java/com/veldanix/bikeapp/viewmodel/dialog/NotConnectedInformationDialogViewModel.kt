/*
 * Feeds the one-button info dialog the bike-not-connected header and message, passed by position.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class NotConnectedInformationDialogViewModel : OneButtonInfoDialogViewModel(
        R.string.bike_is_not_connected_header,
        R.string.bike_is_not_connected
)
