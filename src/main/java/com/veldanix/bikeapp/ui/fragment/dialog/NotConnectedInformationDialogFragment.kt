/*
 * Reuses the one-button info dialog, replacing its view model with a
 * NotConnectedInformationDialogViewModel resolved through Koin.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.NotConnectedInformationDialogViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class NotConnectedInformationDialogFragment : OneButtonInfoDialogFragment() {
    override val viewModel: NotConnectedInformationDialogViewModel by viewModel()
}
