/*
 * Shared ViewModel that holds one-shot garage events, two of them carrying the selected
 * GarageEntryWithTitle, plus an observer assigned from outside.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.model.GarageEntryWithTitle

class GarageSharedViewModel : ViewModel() {

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var observer: Observer<Int?>

    val bikeNotConnected = SingleLiveEvent<Void?>()
    val bikeSettingsSelected = SingleLiveEvent<GarageEntryWithTitle?>()
    val bikeBluetoothSelected = SingleLiveEvent<GarageEntryWithTitle?>()
}
