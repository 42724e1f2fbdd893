/*
 * Success dialog that closes itself each time its view model emits onConfirmed, and otherwise
 * relies on the base success dialog.
 */
package com.veldanix.bikeapp.dialogs

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.veldanix.bikeapp.viewmodel.dialog.MotorbikeClaimingSuccessDialogViewModel

class MotorbikeClaimingSuccessDialog : AbstractSuccessDialog() {
    override val viewModel: MotorbikeClaimingSuccessDialogViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add duplicate observers.
        viewModel.onConfirmed.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
    }
}
