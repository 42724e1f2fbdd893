/*
 * Asks the user to confirm logging off in a two-button dialog. It reports the confirmation through
 * a view model shared with the host activity, then pops itself off the navigation stack.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.LogoffConfirmDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.LogoffConfirmSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogoffConfirmDialogFragment : TwoButtonsInfoDialogFragment() {
    override val viewModel: LogoffConfirmDialogViewModel by viewModel()

    /**
     * This view model is activity-scoped, so the screen observing onConfirmButtonSelected receives
     * the event.
     */
    private val logoffConfirmViewModel by sharedViewModel<LogoffConfirmSharedViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This listener replaces any listener set on the button in super.onViewCreated. The event
        // fires before navigateUp.
        requireView().findViewById<AppCompatButton>(R.id.confirmationButton).setOnClickListener {
            logoffConfirmViewModel.onConfirmButtonSelected.call()

            findNavController().navigateUp()
        }
    }
}
