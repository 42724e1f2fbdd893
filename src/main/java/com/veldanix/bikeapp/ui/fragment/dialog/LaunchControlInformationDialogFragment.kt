/*
 * Specializes the one-button info dialog by overriding its view model with a launch control one
 * that Koin resolves per fragment.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.LaunchControlInformationDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LaunchControlInformationDialogFragment : OneButtonInfoDialogFragment() {
    override val viewModel: LaunchControlInformationDialogViewModel by viewModel()

}
