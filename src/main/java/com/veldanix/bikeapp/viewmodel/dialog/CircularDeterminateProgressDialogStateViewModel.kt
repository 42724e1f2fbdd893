/*
 * State shared with a determinate progress dialog: one-shot visibility and successful-dismiss
 * events, plus a percentage starting at 0.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

class CircularDeterminateProgressDialogStateViewModel : ViewModel() {
    val mutableIsVisible = SingleLiveEvent<Boolean>()
    val dismissedSuccessfully = SingleLiveEvent<Void>()
    val percentage = MutableLiveData(0)
}
