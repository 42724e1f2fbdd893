/*
 * One-button card dialog whose title and unit are exposed as MutableLiveData with no initial
 * value, so a caller can push them after construction. The dismiss label, by contrast, is fixed
 * when the object is built, and a dismiss tap fires a one-shot event.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

open class NavArgsOneButtonInfoDialogViewModel(
        dismissButtonLabelResourceId: Int = R.string.button_close,
        override val bodyLayoutId: Int = R.layout.element_simple_dialog_body,
        override val extraButtonsLayoutId: Int = R.layout.placeholder_view
) : ViewModel(), CardDialogViewModelable {

    /**
     * Typed as MutableLiveData rather than LiveData so callers can set the title; it starts empty.
     */
    override val titleResourceId = MutableLiveData<Int>()
    override val unitResourceId = MutableLiveData<Int>()
    override val dismissButtonLabelResourceId: LiveData<Int> = MutableLiveData(dismissButtonLabelResourceId)
    override val onDismissClicked = SingleLiveEvent<Void>()

    override val imageVisibility = View.GONE

    override fun dismissClicked() {
        onDismissClicked.call()
    }
}
