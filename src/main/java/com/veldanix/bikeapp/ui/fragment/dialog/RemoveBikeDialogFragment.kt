/*
 * Builds the remove-bike confirmation dialog on the two-button base dialog and reports the confirm
 * press through an activity-shared view model.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.RemoveBikeDialogSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.RemoveBikeDialogViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemoveBikeDialogFragment : TwoButtonsInfoDialogFragment() {

    /**
     * Overrides the base dialog's view model, which supplies the texts and behaviour the base
     * class binds.
     */
    override val viewModel: RemoveBikeDialogViewModel by viewModel()

    /**
     * Shared at activity scope, so the garage screen that opened this dialog can observe the
     * confirm event.
     */
    private val sharedViewModel: RemoveBikeDialogSharedViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super, so the base class has inflated the view; the layout must contain a
        // confirmationButton or this call throws.
        requireView().findViewById<AppCompatButton>(R.id.confirmationButton).setOnClickListener {
            // The event is fired before navigateUp, while this fragment and its shared view model
            // reference are still attached.
            sharedViewModel.onConfirmButtonSelected.call()
            findNavController().navigateUp()
        }
    }
}
