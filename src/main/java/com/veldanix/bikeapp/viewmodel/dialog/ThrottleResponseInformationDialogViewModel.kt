/*
 * Feeds the one-button info dialog the throttle response title and help text, passed by position.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class ThrottleResponseInformationDialogViewModel : OneButtonInfoDialogViewModel(
        R.string.ust_throttle_response_label,
        R.string.throttle_response_help_text
)
