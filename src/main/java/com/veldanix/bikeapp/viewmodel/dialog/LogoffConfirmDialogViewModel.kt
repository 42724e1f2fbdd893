/*
 * Passes the log-off title, an "are you sure" body, and OK and Cancel labels to the two-button
 * dialog by name.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class LogoffConfirmDialogViewModel : TwoButtonsInfoDialogViewModel(
        titleStringResourceId = R.string.logoff_button_label,
        bodyStringResourceId = R.string.confirmation_text_are_you_sure,
        confirmButtonLabelResourceId = R.string.button_ok,
        dismissButtonLabelResourceId = R.string.button_cancel
)
