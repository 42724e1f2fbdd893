/*
 * Overrides the success dialog's title with a motorbike-connected message and its button label
 * with close.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.annotation.StringRes

import com.veldanix.R

class MotorbikeClaimingSuccessDialogViewModel: AbstractSuccessDialogViewModel() {

    @StringRes
    override val titleResourceId = R.string.motorbike_connected_successfull

    @StringRes
    override val buttonLabelResourceId = R.string.button_close
}
