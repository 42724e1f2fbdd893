/*
 * Overrides the success dialog's title with an ECU-reset-successful message and its button label
 * with close.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.annotation.StringRes

import com.veldanix.R

class ResetEcuSuccessDialogViewModel: AbstractSuccessDialogViewModel() {

    @StringRes
    override val titleResourceId = R.string.ust_reset_successful

    @StringRes
    override val buttonLabelResourceId = R.string.button_close
}
