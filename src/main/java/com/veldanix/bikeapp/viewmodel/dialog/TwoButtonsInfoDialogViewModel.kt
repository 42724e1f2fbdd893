/*
 * Holds the string and layout resource ids that a card dialog binds to. The title and the dismiss
 * label are exposed as LiveData, and a tap on dismiss is reported as a one-shot event.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

open class TwoButtonsInfoDialogViewModel(
    val titleStringResourceId: Int,
    var bodyStringResourceId: Int,
    val confirmButtonLabelResourceId: Int = R.string.button_ok,
    dismissButtonLabelResourceId: Int = R.string.button_close,
    override val bodyLayoutId: Int = R.layout.element_simple_dialog_body,
    override val extraButtonsLayoutId: Int = R.layout.element_one_button_dialog_body
    ) : ViewModel(), CardDialogViewModelable {

    /**
     * Created without a value, so observers are not called until something sets one.
     */
    override val unitResourceId: LiveData<Int> = MutableLiveData<Int>()
    override val titleResourceId: LiveData<Int> = MutableLiveData<Int>(titleStringResourceId)
    /**
     * The initializer reads the constructor parameter of the same name, not this overriding
     * property.
     */
    override val dismissButtonLabelResourceId: LiveData<Int> = MutableLiveData<Int>(dismissButtonLabelResourceId)

    override val onDismissClicked: SingleLiveEvent<Void> = SingleLiveEvent()
    override fun dismissClicked() {
        // The event type is Void, so the emission carries no payload, only the fact of the tap.
        onDismissClicked.call()
    }
    /**
     * A constant, not LiveData, so the dialog image stays hidden for this view model's whole life.
     */
    override val imageVisibility = View.GONE
}
