/*
 * Builds the throttle response info dialog from the one-button base dialog, adding only its own
 * view model.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.ThrottleResponseInformationDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ThrottleResponseInformationDialogFragment : OneButtonInfoDialogFragment() {

    /**
     * Supplies the content that the base dialog binds, and the base handles the single button.
     */
    override val viewModel: ThrottleResponseInformationDialogViewModel by viewModel()
}
