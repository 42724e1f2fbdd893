/*
 * Shows a full-screen card dialog that cannot be cancelled, with its body layout taken from the
 * view model. onCreateView binds the card layout to the view model. onViewCreated then inflates
 * the body into the card's container, bolds the numbers of three points and dismisses the dialog
 * when the view model's dismiss event fires. onResume stretches the window to fill the screen.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.HowToPairBikeViewModel
import com.veldanix.databinding.DialogCardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class HowToPairBikeFragment : DialogFragment() {

    val viewModel: HowToPairBikeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<DialogCardBinding>(
            inflater,
            R.layout.dialog_card,
            container,
            false
        )

        binding.viewModel = viewModel

        // Back presses and outside touches do not close the dialog, so the observed dismiss event
        // closes it here.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The transparent window background keeps the default dialog frame from showing around the
        // card.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        layoutInflater.inflate(
            viewModel.bodyLayoutId,
            requireView().findViewById<FrameLayout>(R.id.cardBodyContainer),
            true
        )

        // These views come from the body layout, so these lookups must follow the inflation above.
        // A missing id throws, because the parameter is non-null.
        makeNumberBold(requireView().findViewById(R.id.point1))
        makeNumberBold(requireView().findViewById(R.id.point2))
        makeNumberBold(requireView().findViewById(R.id.point3))

        viewModel.onDismissClicked.observe(this.viewLifecycleOwner, Observer {
            dismiss()
        })
    }

    private fun makeNumberBold(point: TextView) {
        val sb = SpannableStringBuilder()
        val bss = SpannableString(point.text)
        // Bolds characters 0 and 1, so for "1. Foo" only "1." becomes bold. Text shorter than two
        // characters makes setSpan throw.
        bss.setSpan(StyleSpan(Typeface.BOLD), 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(bss)
        point.setText(sb, TextView.BufferType.SPANNABLE)
    }

    override fun onResume() {
        super.onResume()
        // The layout is set in onResume, when the window exists, to override its default wrap
        // size.
        val window = dialog!!.window
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }
}
