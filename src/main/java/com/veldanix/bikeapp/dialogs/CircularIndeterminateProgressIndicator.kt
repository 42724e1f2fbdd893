/*
 * Shows an indeterminate progress dialog whose lifetime is driven by a state view model shared
 * with the host activity. When that state turns invisible, the dialog pops itself off the
 * navigation back stack and then reports that it was dismissed.
 */
package com.veldanix.bikeapp.dialogs

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.veldanix.bikeapp.viewmodel.dialog.CircularIndeterminateProgressDialogStateViewModel
import com.veldanix.bikeapp.viewmodel.dialog.CircularIndeterminateProgressIndicatorViewModel

class CircularIndeterminateProgressIndicator : AbstractIndeterminateProgressDialog() {
    /**
     * This view model is scoped to the activity, so other screens can close this dialog by setting
     * mutableIsVisible to false.
     */
    private val circularDialogStateViewModel by sharedViewModel<CircularIndeterminateProgressDialogStateViewModel>()

    override val viewModel: CircularIndeterminateProgressIndicatorViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        circularDialogStateViewModel
            .mutableIsVisible
            .observe(viewLifecycleOwner, Observer { visible ->
                if (!visible) {
                    findNavController().popBackStack()
                    // This is posted only after popBackStack, so listeners learn of the dismissal
                    // once the dialog has left the back stack.
                    circularDialogStateViewModel.dismissedSuccessfully.postCall()
                }
            })
    }
}
