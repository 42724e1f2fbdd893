/*
 * Points the one-button info dialog at the traction control label and help text string resources.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class TractionInformationDialogViewModel() :
    OneButtonInfoDialogViewModel(
        R.string.ust_traction_control_label,
        bodyStringResourceId = R.string.ust_traction_control_help_text
    )
