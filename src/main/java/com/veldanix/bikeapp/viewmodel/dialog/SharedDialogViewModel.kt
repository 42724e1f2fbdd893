/*
 * Holds a single payload-free onConfirmButtonSelected event for any component holding this
 * instance.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.lifecycle.ViewModel

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

class SharedDialogViewModel : ViewModel() {
    val onConfirmButtonSelected = SingleLiveEvent<Void>()
}
