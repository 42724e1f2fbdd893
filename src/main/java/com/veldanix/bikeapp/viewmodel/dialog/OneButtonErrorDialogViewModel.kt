/*
 * Card dialog model for errors with one dismiss button. The title defaults to the error prefix
 * string and the label to close. A dismiss tap fires a one-shot event.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import android.view.View

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

open class OneButtonErrorDialogViewModel(
        @StringRes
        titleResourceId: Int = R.string.error_prefix,
        @StringRes
        dismissButtonLabelResourceId: Int = R.string.button_close,
        override val bodyLayoutId: Int = R.layout.element_simple_dialog_body,
        override val extraButtonsLayoutId: Int = R.layout.placeholder_view
) : ViewModel(), CardDialogViewModelable {

    /**
     * Final, so a subclass cannot override the title or label and can change them only through the
     * constructor arguments.
     */
    final override val titleResourceId: LiveData<Int>
    override val unitResourceId: LiveData<Int> = MutableLiveData<Int>()
    final override val dismissButtonLabelResourceId: LiveData<Int>
    override val onDismissClicked = SingleLiveEvent<Void>()
    override val imageVisibility = View.GONE

    /**
     * The this. prefix is required because the constructor parameters share the property names;
     * the bare name means the Int argument.
     */
    init {
        this.titleResourceId = MutableLiveData(titleResourceId)
        this.dismissButtonLabelResourceId = MutableLiveData(dismissButtonLabelResourceId)
    }

    override fun dismissClicked() {
        onDismissClicked.call()
    }
}
