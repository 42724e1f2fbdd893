/*
 * Reuses the one-button info dialog, replacing its view model with a
 * NoInternetConnectivityDialogViewModel resolved through Koin.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.NoInternetConnectivityDialogViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class NoInternetConnectivityDialogFragment: OneButtonInfoDialogFragment() {
    override val viewModel: NoInternetConnectivityDialogViewModel by viewModel()
}
