/*
 * Turns a confirm click into a one-shot event: confirmedClicked fires the private confirmator,
 * which is exposed unchanged as onConfirmed for observers.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.lifecycle.ViewModel
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

abstract class AbstractSuccessDialogViewModel : ViewModel(), SuccessDialogViewModelable {
    // region Fields
    private val confirmator = SingleLiveEvent<Any>()
    // endregion

    // region Inputs
    override fun confirmedClicked() {
        confirmator.call()
    }
    // endregion

    // region Outputs
    override val onConfirmed = confirmator
    // endregion
}
