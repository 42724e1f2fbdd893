package com.veldanix.bikeapp.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.CircularDeterminateProgressDialogStateViewModel
import com.veldanix.bikeapp.viewmodel.dialog.CircularIndeterminateProgressIndicatorViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Progress dialog showing the shared percentage (0-100); it leaves the back stack when the shared
 * state turns invisible. The host posts dismissedSuccessfully itself.
 */
class CircularDeterminateProgressIndicator : AbstractIndeterminateProgressDialog() {

    private val circularDialogStateViewModel by sharedViewModel<CircularDeterminateProgressDialogStateViewModel>()

    override val viewModel: CircularIndeterminateProgressIndicatorViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout's spinner is indeterminate only (its style ignores progress), so a determinate
        // circular indicator takes its place.
        val spinner = view.findViewById<ProgressBar>(R.id.progressBar)
        val progressBar = CircularProgressIndicator(requireContext()).apply { id = R.id.progressBar; max = 100 }
        (spinner.parent as ViewGroup).apply { addView(progressBar, indexOfChild(spinner), spinner.layoutParams); removeView(spinner) }

        circularDialogStateViewModel.percentage.observe(viewLifecycleOwner, Observer { percent ->
            progressBar.progress = percent ?: 0
        })

        circularDialogStateViewModel.mutableIsVisible.observe(viewLifecycleOwner, Observer { visible ->
            if (visible == false) {
                findNavController().popBackStack()
            }
        })
    }
}
