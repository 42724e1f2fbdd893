/*
 * Holds a single payload-free openSettings event for any component holding this same instance.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.lifecycle.ViewModel

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

class PermissionDeniedSharedViewModel : ViewModel() {

    val openSettings = SingleLiveEvent<Void>()
}
