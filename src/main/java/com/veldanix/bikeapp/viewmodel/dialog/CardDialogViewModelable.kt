/*
 * Card dialog contract: one input, dismissClicked; outputs are unit, title and dismiss-label
 * resource ids as LiveData, fixed layout ids, image visibility and a one-shot dismiss event.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.lifecycle.LiveData
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

interface CardDialogViewModelable {
    // region Inputs
    fun dismissClicked()
    // endregion

    // region Outputs
    val unitResourceId: LiveData<Int>
    val imageVisibility: Int
    val titleResourceId: LiveData<Int>
    val bodyLayoutId: Int
    val dismissButtonLabelResourceId: LiveData<Int>
    val extraButtonsLayoutId: Int

    val onDismissClicked: SingleLiveEvent<Void>
    // endregion
}
