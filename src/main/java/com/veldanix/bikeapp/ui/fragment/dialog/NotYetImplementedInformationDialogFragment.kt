/*
 * One-button info dialog. All of its layout and button handling come from the base class, and only
 * its injected view model differs.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.NotYetImplementedInformationDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotYetImplementedInformationDialogFragment : OneButtonInfoDialogFragment(){

    override val viewModel: NotYetImplementedInformationDialogViewModel by viewModel()
}
