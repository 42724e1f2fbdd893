/*
 * Like the determinate state holder but without a percentage: one-shot visibility and
 * successful-dismiss events.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.lifecycle.ViewModel
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

class CircularIndeterminateProgressDialogStateViewModel : ViewModel() {
    val mutableIsVisible = SingleLiveEvent<Boolean>()
    val dismissedSuccessfully = SingleLiveEvent<Void>()
}
