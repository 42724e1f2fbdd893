/*
 * Card dialog for a bike already claimed, with constructor defaults for title, body layout, close
 * button label and a placeholder extra-buttons layout. Resource ids are wrapped in LiveData or
 * passed as plain ints, as CardDialogViewModelable requires, and dismissClicked fires the one-shot
 * onDismissClicked event.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

class AlreadyClaimedBikeViewModel(
    val titleStringResourceId: Int = R.string.already_claimed_title,
    bodyLayoutId: Int = R.layout.already_claimed_bike_dialog_body,
    dismissButtonLabelResourceId: Int = R.string.button_close,
    extraButtonsLayoutId: Int = R.layout.placeholder_view
) : ViewModel(), CardDialogViewModelable {
    // region Inputs
    override fun dismissClicked() {
        onDismissClicked.call()
    }
    // endregion
    // region Outputs
    override val unitResourceId: LiveData<Int> = MutableLiveData()
    /**
     * This dialog never shows an image.
     */
    override val imageVisibility: Int = View.GONE
    override val titleResourceId: LiveData<Int> = MutableLiveData(titleStringResourceId)
    override val bodyLayoutId: Int = bodyLayoutId
    override val dismissButtonLabelResourceId: LiveData<Int> = MutableLiveData(dismissButtonLabelResourceId)
    override val extraButtonsLayoutId: Int = extraButtonsLayoutId

    override val onDismissClicked = SingleLiveEvent<Void>()
    // endregion
}
