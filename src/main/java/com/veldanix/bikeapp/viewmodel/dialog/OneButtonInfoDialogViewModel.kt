/*
 * Open base for fixed-text info dialogs with one dismiss button; subclasses pass string resource
 * ids and get them wrapped in LiveData once at construction. The unit stays empty and a dismiss
 * tap fires a one-shot event.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import android.view.View

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

open class OneButtonInfoDialogViewModel(
        @StringRes
        val titleStringResourceId : Int = 0,
        @StringRes
        val bodyStringResourceId: Int,
        @StringRes
        dismissButtonLabelResourceId: Int = R.string.button_close,
        override val bodyLayoutId: Int = R.layout.element_simple_dialog_body,
        override val extraButtonsLayoutId: Int = R.layout.placeholder_view
) : ViewModel(), CardDialogViewModelable {

    override val titleResourceId: LiveData<Int> = MutableLiveData(titleStringResourceId)
    override val unitResourceId: LiveData<Int> = MutableLiveData<Int>()
    override val dismissButtonLabelResourceId: LiveData<Int> = MutableLiveData(dismissButtonLabelResourceId)
    override val onDismissClicked = SingleLiveEvent<Void>()
    override val imageVisibility = View.GONE

    override fun dismissClicked() {
        onDismissClicked.call()
    }
}
