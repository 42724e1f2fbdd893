/*
 * One-button info dialog with the garage Bluetooth information title and Android text.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class BluetoothInformationDialogViewModel : OneButtonInfoDialogViewModel(R.string.garage_bluetooth_information_dialog_title, R.string.garage_bluetooth_information_dialog_text_android)
