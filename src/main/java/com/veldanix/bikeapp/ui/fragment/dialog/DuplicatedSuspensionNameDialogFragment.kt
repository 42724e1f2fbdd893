/*
 * Two-button dialog that, on confirmation, fires an event on an activity-scoped shared view model
 * and then pops itself off the navigation stack. Koin supplies its own view model per fragment,
 * which reaches the base class through the overridden property.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.DuplicatedSuspensionNameDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.DuplicatedSuspensionNameSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DuplicatedSuspensionNameDialogFragment :
    TwoButtonsInfoDialogFragment() {

    private val viewModelInstance: DuplicatedSuspensionNameDialogViewModel by viewModel()
    private val duplicatedSuspensionNameSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<DuplicatedSuspensionNameSharedViewModel>()
    }

    override val viewModel: DuplicatedSuspensionNameDialogViewModel get() = viewModelInstance

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView()
            .findViewById<AppCompatButton>(R.id.confirmationButton)
            .setOnClickListener {
                // The shared view model belongs to the activity, so this event still reaches its
                // observers after the dialog is gone.
                duplicatedSuspensionNameSharedViewModel.onConfirmButtonSelected.call()
                findNavController().navigateUp()
            }
    }
}
