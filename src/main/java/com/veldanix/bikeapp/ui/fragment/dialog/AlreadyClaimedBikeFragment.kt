/*
 * Full-screen dialog that cannot be cancelled. It inflates a body layout chosen by the view model
 * into the card, bolds the leading two characters of four point texts, and closes only when the
 * view model's onDismissClicked emits.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.dialog.AlreadyClaimedBikeViewModel
import com.veldanix.databinding.DialogCardBinding

import org.koin.androidx.viewmodel.ext.android.getViewModel

class AlreadyClaimedBikeFragment : DialogFragment() {
    /**
     * Resolved from Koin on first access, without locking.
     */
    private val viewModelDelegate =
        lazy(LazyThreadSafetyMode.NONE) { getViewModel<AlreadyClaimedBikeViewModel>() }
    val viewModel: AlreadyClaimedBikeViewModel by viewModelDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<DialogCardBinding>(
                inflater,
                R.layout.dialog_card,
                container,
                false
            )
        binding.viewModel = viewModel
        // Back presses and outside touches do not close the dialog, so the dismiss observer is the
        // only way out.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background shows only the card's own shape.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The body is attached straight into cardBodyContainer before the lookups below, so those
        // lookups can also reach views in the body.
        layoutInflater.inflate(
            viewModel.bodyLayoutId,
            requireView().findViewById<FrameLayout>(R.id.cardBodyContainer),
            true
        )
        // Every body layout must contain point1 to point4, or the lookup yields null and the call
        // throws.
        requireView().findViewById<TextView>(R.id.point1).makeNumberBold()
        requireView().findViewById<TextView>(R.id.point2).makeNumberBold()
        requireView().findViewById<TextView>(R.id.point3).makeNumberBold()
        requireView().findViewById<TextView>(R.id.point4).makeNumberBold()
        viewModel.onDismissClicked.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
    }

    /**
     * Bolds characters 0 and 1. For example, "1. Lock bike" becomes bold "1." followed by plain
     * text. Text shorter than two characters makes setSpan throw IndexOutOfBoundsException.
     */
    private fun TextView.makeNumberBold() {
        val builder = SpannableStringBuilder()

        val boldString = SpannableString(text)
        val boldSpan = StyleSpan(Typeface.BOLD)
        boldString.setSpan(boldSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(boldString)

        // SPANNABLE keeps the span when the TextView stores the text.
        setText(builder, TextView.BufferType.SPANNABLE)
    }

    override fun onResume() {
        super.onResume()
        // The size is set in onResume because the dialog window exists by then; it is stretched to
        // fill the screen and centred.
        dialog!!.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog!!.window?.setGravity(Gravity.CENTER)
    }
}
