package com.veldanix.bikeapp.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.IndeterminateProgressDialogViewModelable
import com.veldanix.databinding.DialogIndeterminateProgressBinding

/**
 * A progress dialog (dialog_indeterminate_progress) the user cannot cancel; whoever shows it
 * dismisses it.
 */
abstract class AbstractIndeterminateProgressDialog : DialogFragment() {

    abstract val viewModel: IndeterminateProgressDialogViewModelable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogIndeterminateProgressBinding>(
            inflater, R.layout.dialog_indeterminate_progress, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
