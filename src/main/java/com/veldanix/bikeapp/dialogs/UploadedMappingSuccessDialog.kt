/*
 * Shows a success dialog backed by a Koin-provided view model, and pops the navigation back stack
 * whenever that view model reports confirmation.
 */
package com.veldanix.bikeapp.dialogs

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.veldanix.bikeapp.viewmodel.dialog.UploadedMappingSuccessDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadedMappingSuccessDialog : AbstractSuccessDialog() {

    override val viewModel: UploadedMappingSuccessDialogViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so observation stops once the dialog's view is destroyed.
        viewModel.onConfirmed.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
