/*
 * Success dialog that dismisses itself when its view model fires onConfirmed, and otherwise relies
 * on the base success dialog.
 */
package com.veldanix.bikeapp.dialogs

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.veldanix.bikeapp.viewmodel.dialog.ResetEcuSuccessDialogViewModel

class ResetEcuSuccessDialog : AbstractSuccessDialog() {
    override val viewModel: ResetEcuSuccessDialogViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view's lifecycle, so confirmations are handled only while the view exists
        // and observers do not pile up.
        viewModel.onConfirmed.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
    }
}
