/*
 * One-button info dialog whose view model is a Koin-resolved
 * NotConnectedUstInformationDialogViewModel.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import org.koin.androidx.viewmodel.ext.android.viewModel

class NotConnectedUstInformationDialogFragment : OneButtonInfoDialogFragment() {
    override val viewModel: NotConnectedUstInformationDialogViewModel by viewModel()
}
