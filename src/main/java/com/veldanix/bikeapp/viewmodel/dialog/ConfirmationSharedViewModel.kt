/*
 * Generic base whose only member is a one-shot event carrying a T when confirmation is chosen.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.lifecycle.ViewModel
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

open class ConfirmationSharedViewModel<T>: ViewModel() {
    // Output
    val onConfirmButtonSelected = SingleLiveEvent<T>()
}
