package com.veldanix.bikeapp.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.SuccessDialogViewModelable
import com.veldanix.databinding.DialogSuccessBinding

/**
 * A success card (dialog_success) with a title and one confirm button; subclasses decide what the
 * confirmation does.
 */
abstract class AbstractSuccessDialog : DialogFragment() {

    abstract val viewModel: SuccessDialogViewModelable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogSuccessBinding>(inflater, R.layout.dialog_success, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }
}
