/*
 * Backs a card dialog with a fixed pairing title, an inflated body layout and one dismiss button.
 * The title and button label are each wrapped once in LiveData at construction, and a dismiss tap
 * fires a one-shot event for an observer to react to.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import android.view.View

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

class HowToPairBikeViewModel(
    @StringRes
    val titleStringResourceId: Int = R.string.how_to_pair_bike_title,
    override val bodyLayoutId: Int = R.layout.how_to_pair_bike_dialog_body,
    @StringRes
    dismissButtonLabelResourceId: Int = R.string.button_close,
    override val extraButtonsLayoutId: Int = R.layout.placeholder_view
) : ViewModel(), CardDialogViewModelable {

    /**
     * Created with no value, and nothing in this class sets one.
     */
    override val unitResourceId: LiveData<Int> = MutableLiveData<Int>()
    override val titleResourceId: LiveData<Int> = MutableLiveData(titleStringResourceId)
    override val dismissButtonLabelResourceId: LiveData<Int> = MutableLiveData(dismissButtonLabelResourceId)
    override val onDismissClicked: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    /**
     * Fixed at GONE, so this dialog never shows an image.
     */
    override val imageVisibility = View.GONE

    override fun dismissClicked() {
        onDismissClicked.call()
    }
}
