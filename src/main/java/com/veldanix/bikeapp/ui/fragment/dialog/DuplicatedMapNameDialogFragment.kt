/*
 * Shows a two-button dialog whose confirmation button tells an activity-scoped shared view model
 * that the user confirmed, then closes the dialog. The dialog's own view model is scoped to this
 * fragment by Koin and handed to the base class through the overridden property. The shared one
 * carries the answer back to whichever screen observes it.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.DuplicatedMapNameDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.DuplicatedMapNameSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DuplicatedMapNameDialogFragment :
    TwoButtonsInfoDialogFragment() {

    private val viewModelInstance: DuplicatedMapNameDialogViewModel by viewModel()

    /**
     * Resolved lazily without locking on first use, since it is read only from the click listener
     * on the main thread.
     */
    private val duplicatedMapNameSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<DuplicatedMapNameSharedViewModel>()
    }

    override val viewModel: DuplicatedMapNameDialogViewModel get() = viewModelInstance

    private fun getDuplicatedMapNameDialogViewModel(): DuplicatedMapNameSharedViewModel =
        duplicatedMapNameSharedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView()
            .findViewById<AppCompatButton>(R.id.confirmationButton)
            .setOnClickListener {
                getDuplicatedMapNameDialogViewModel().onConfirmationClicked()
                findNavController().navigateUp()
            }
    }
}
