/*
 * Holds an indeterminate progress dialog's header, starting at R.string.linkbike_list_connecting;
 * callers change it through the public mutableHeaderResourceId, and subclasses supply the
 * remaining interface members.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veldanix.R

abstract class AbstractIndeterminateProgressDialogViewModel : ViewModel(), IndeterminateProgressDialogViewModelable {
    // region Fields
    val mutableHeaderResourceId = MutableLiveData(R.string.linkbike_list_connecting)
    // endregion

    // region Outputs
    override val headerResourceId: LiveData<Int> = mutableHeaderResourceId
    // endregion
}
