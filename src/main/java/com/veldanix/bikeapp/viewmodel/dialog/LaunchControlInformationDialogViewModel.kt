/*
 * Feeds the one-button info dialog the launch control title and help text, passed by position.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class LaunchControlInformationDialogViewModel : OneButtonInfoDialogViewModel(
        R.string.ust_launch_control_label,
        R.string.launch_control_help_text
)
