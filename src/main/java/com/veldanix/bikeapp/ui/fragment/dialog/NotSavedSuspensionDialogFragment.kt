/*
 * Confirmation dialog built on the two-button info dialog. Its own view model supplies the base
 * dialog's content. A second view model, shared with the host, carries the confirm click back to
 * the screen that opened it. After signalling, the dialog closes itself.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.NotSavedSuspensionDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NotSavedSuspensionSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotSavedSuspensionDialogFragment : TwoButtonsInfoDialogFragment(){

    override val viewModel: NotSavedSuspensionDialogViewModel by viewModel()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the screen listening for the
     * confirmation gets the same instance.
     */
    private val notSavedSharedViewModel: NotSavedSuspensionSharedViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val confirmButton = requireView().findViewById<AppCompatButton>(R.id.confirmationButton)

        // Setting a listener replaces any click handler the base class put on this button.
        // Confirming fires the shared event first, then pops the dialog off the back stack.
        confirmButton.setOnClickListener {
            notSavedSharedViewModel.onConfirmButtonSelected.call()
            findNavController().navigateUp()
        }
    }

}
