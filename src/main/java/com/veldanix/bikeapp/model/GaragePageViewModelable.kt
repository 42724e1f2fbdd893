/*
 * View model contract for the garage page: LiveData values for the texts, visibilities, Bluetooth
 * state, bike data and image, plus three click handlers. requestedImageSize is the only
 * MutableLiveData, so it is the one member that can be written from outside. bikeNotConnected is a
 * SingleLiveEvent, so each emission is delivered once.
 */
package com.veldanix.bikeapp.model

import android.graphics.Bitmap
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.util.BluetoothConnectionState

/**
 * ViewModel of the garage page.
 */
interface GaragePageViewModelable {

    val title: LiveData<String>
    val topTitle: LiveData<String>
    val topTitleVisibility: LiveData<Int>
    val subtitle: LiveData<String>
    val bluetoothLabelVisibility: LiveData<Int>
    val bluetoothVisibility: LiveData<Int>
    val bluetoothConnectionState: LiveData<BluetoothConnectionState>
    val bikeData: LiveData<com.veldanix.bikeapp.model.BikeData>
    val bikeSupportsOperatingConditionsVisibility: LiveData<Int>
    val operatingConditionsVisibility: LiveData<Int>
    val operatingConditionsOperatingHours: LiveData<String>
    val operatingConditionsMappingName: LiveData<String>
    val image: LiveData<Bitmap>
    val requestedImageSize: MutableLiveData<Size>
    /**
     * The Void payload means the event carries no data, only the fact that it happened.
     */
    val bikeNotConnected: SingleLiveEvent<Void>

    fun onBikeSettingsIconClicked()

    fun onBluetoothIconClicked()

    fun onOperatingConditionsClicked()
}
