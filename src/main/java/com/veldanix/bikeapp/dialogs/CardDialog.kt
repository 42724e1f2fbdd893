package com.veldanix.bikeapp.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.CardDialogViewModelable
import com.veldanix.databinding.DialogCardBinding

/**
 * A card dialog (dialog_card): the view model gives the title, the body layout put into
 * cardBodyContainer and the extra buttons put into extraButtonsContainer. It closes only through
 * the view model's dismiss event.
 */
abstract class CardDialog : DialogFragment() {

    abstract val viewModel: CardDialogViewModelable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogCardBinding>(inflater, R.layout.dialog_card, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        layoutInflater.inflate(viewModel.bodyLayoutId, view.findViewById<FrameLayout>(R.id.cardBodyContainer), true)
        layoutInflater.inflate(viewModel.extraButtonsLayoutId, view.findViewById<FrameLayout>(R.id.extraButtonsContainer), true)

        viewModel.onDismissClicked.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }
}
