/*
 * Shows the two-button unsaved-map dialog and reports a confirm tap through an activity-scoped
 * shared view model before closing itself. The dialog's own view model supplies its content.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.NotSavedEngineSettingsSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NotSavedMapInformationDialogViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotSavedMapInformationDialogFragment : TwoButtonsInfoDialogFragment() {
    override val viewModel: NotSavedMapInformationDialogViewModel by viewModel()

    /**
     * Resolved from the host activity's scope, so it outlives this dialog.
     */
    private val notSavedSharedViewModel: NotSavedEngineSettingsSharedViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set after super.onViewCreated, so it replaces any listener already on the button.
        requireView().findViewById<AppCompatButton>(R.id.confirmationButton).setOnClickListener {
            notSavedSharedViewModel.onConfirmButtonSelected.call()
            findNavController().navigateUp()
        }
    }
}
