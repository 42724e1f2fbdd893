/*
 * Builds the track condition info dialog from the one-button base dialog with its own view model.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.TrackConditionInformationDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackConditionInformationDialogFragment : OneButtonInfoDialogFragment() {

    /**
     * All dialog text and button handling come from this view model and the base class.
     */
    override val viewModel: TrackConditionInformationDialogViewModel by viewModel()
}
