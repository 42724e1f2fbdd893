/*
 * Two-button dialog about a denied permission. Its text can switch to a storage-specific
 * explanation based on an argument. Confirming asks the host, through an activity-shared view
 * model, to open settings, then closes the dialog.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.PermissionDeniedDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.PermissionDeniedSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PermissionDeniedDialogFragment : TwoButtonsInfoDialogFragment(){

    override val viewModel: PermissionDeniedDialogViewModel by viewModel()

    /**
     * Shared with the host activity, so the screen that opened this dialog observes the same
     * openSettings event.
     */
    private val permissionDeniedSharedViewModel: PermissionDeniedSharedViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an explicit true "isStorage" argument swaps in the storage explanation. Missing
        // arguments, a missing key, or false all leave the base dialog's default text.
        if (this@PermissionDeniedDialogFragment.arguments?.getBoolean("isStorage") == true)
            requireView().findViewById<TextView>(R.id.elementText).setText(R.string.profile_no_permission_storage_explanation)

        val confirmButton = requireView().findViewById<AppCompatButton>(R.id.confirmationButton)

        // This listener replaces the base class's handler on the confirm button. The settings
        // request is posted before the dialog navigates up.
        confirmButton.setOnClickListener {
            permissionDeniedSharedViewModel.openSettings.postCall()
            findNavController().navigateUp()
        }
    }

}
